/*
 * A key and value pair that can be put in a Parcel. Both strings are written key first, and
 * createFromParcel reads them back in the same order.
 */
package story

import android.os.Parcel
import android.os.Parcelable

data class DynamicData(val key: String, val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicData> = object : Parcelable.Creator<DynamicData> {
            // The reads must follow writeToParcel's order. A null string read here throws at the
            // !! instead of building a pair.
            override fun createFromParcel(src: Parcel): DynamicData = DynamicData(src.readString()!!, src.readString()!!)
            override fun newArray(size: Int): Array<DynamicData?> = arrayOfNulls(size)
        }
    }
}
