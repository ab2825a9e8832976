/*
 * Parcels a widget base template as three strings, mode, script URL and last hash, written and
 * read back in that same order.
 */
package ads.model

import android.os.Parcel
import android.os.Parcelable

data class WidgetBaseTemplate (
    val mode: String,
    val baseWidgetJsUrl: String,
    val baseTemplateLastHash: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<WidgetBaseTemplate> {
        /**
         * Each read is asserted non-null, so a parcel holding a null string throws.
         */
        override fun createFromParcel(parcel: Parcel): WidgetBaseTemplate = WidgetBaseTemplate(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<WidgetBaseTemplate?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        parcel.writeString(baseWidgetJsUrl)
        parcel.writeString(baseTemplateLastHash)
    }

    override fun describeContents(): Int = 0
}
