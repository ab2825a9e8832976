/*
 * Carries a possibly null list of ad stories through a Parcel. The list is prefixed with a
 * presence flag and, when present, a count. Each Story is then written inline without a class
 * header, so CREATOR reads them back by calling Story.CREATOR directly.
 */
package ads.model

import android.os.Parcel
import android.os.Parcelable

data class AdsResponse(
    val ads: List<Story>? = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list writes only the flag 0, while an empty list writes 1 and then size 0, so the
        // two stay distinct after the round trip.
        if (ads == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ads.size)
            ads.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsResponse> = object : Parcelable.Creator<AdsResponse> {
            override fun createFromParcel(src: Parcel): AdsResponse {
                return AdsResponse(
                    ads = if (src.readInt() == 0) null
                    else {
                        val size = src.readInt()
                        val stories = ArrayList<Story?>(size).apply {
                            for (i in 0 until size) {
                                add(Story.CREATOR.createFromParcel(src))
                            }
                        }
                        stories as ArrayList<Story>
                    }
                )
            }
            override fun newArray(size: Int): Array<AdsResponse?> {
                return Array<AdsResponse?>(size, { _ -> null })
            }
        }
    }
}
