/*
 * Holds a stories widget's look as nullable values and flattens it into a Parcel and back.
 * writeToParcel and createFromParcel walk all 50 fields in the constructor's order, and the reader
 * passes its results positionally, so order is the only link between them. Plain values go through
 * writeValue and readValue, and the four fonts through writeParcelable and readParcelable. Adding,
 * removing or moving a field means changing both lists at the same position; otherwise every later
 * value lands in the wrong property.
 */
package ads.model

import android.os.Parcel
import android.os.Parcelable

// How a stories widget looks (colours, sizes, fonts, labels), as the stories back end configures it.
data class WidgetConfiguration(
    val background: String? = null,
    val itemImgHeight: Int? = null,
    val itemImgWidth: Int? = null,
    val itemRadius: Int? = null,
    val itemRadiusUnit: String? = null,
    val itemFontFamily: FontInfo? = null,
    val itemFontSize: Int? = null,
    val itemColor: String? = null,
    val itemTextAlign: String? = null,
    val itemShowTitle: Boolean? = null,
    val itemBorderWidth: Int? = null,
    val itemBorderColor: String? = null,
    val itemBorderPadding: Int? = null,
    val itemOverlayColor: String? = null,
    val itemOverlayOpacity: Int? = null,
    val itemOpacityWhenSeen: Boolean? = null,
    val opacityWhenSeen: Int? = null,
    val itemBorderWhenSeenColor: String? = null,
    val itemBorderWhenSeenWidth: Int? = null,
    val itemLiveLabel: String? = null,
    val itemLiveBackground: String? = null,
    val itemLiveTextColor: String? = null,
    val itemLiveLabelSize: Int? = null,
    val itemLiveLabelBorderWidth: Int? = null,
    val itemLiveLabelBorderColor: String? = null,
    val itemLiveLabelPosition: String? = null,
    val itemNewLabelShow: Boolean? = null,
    val itemNewLabel: String? = null,
    val itemNewLabelBackground: String? = null,
    val itemNewLabelTextColor: String? = null,
    val itemNewLabelSize: Int? = null,
    val modalBorderRadius: Int? = null,
    val modalBorderWidth: Int? = null,
    val modalBorderColor: String? = null,
    val modalTitleColor: String? = null,
    val modalTitleSize: Int? = null,
    val modalTitleFont: FontInfo? = null,
    val modalVerticalSpacing: Int? = null,
    val modalHorizontalSpacing: Int? = null,
    val modalHeaderbottomBorderThickness: Int? = null,
    val modalHeaderbottomBorderColor: String? = null,
    val modalTitleAlignment: String? = null,
    val modalItemGap: Int? = null,
    val modalNextButtonBackground: String? = null,
    val modalControlledScroll: Int? = null,
    val modalControlledHorizontalScroll: Int? = null,
    val modalControlledScrollButtonBackground: String? = null,
    val modalControlledScrollArrowColor: String? = null,
    val itemLiveLabelFont: FontInfo? = null,
    val itemNewLabelFont: FontInfo? = null,
) : Parcelable {

    // No file descriptors are written, so the content flags are 0.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each value with its type, so a null Int, String or Boolean comes back as
        // null.
        parcel.writeValue(background)
        parcel.writeValue(itemImgHeight)
        parcel.writeValue(itemImgWidth)
        parcel.writeValue(itemRadius)
        parcel.writeValue(itemRadiusUnit)
        // FontInfo goes through writeParcelable, which writes the class name before the fields, or
        // a null marker when the value is absent; this is position 6 of 50.
        parcel.writeParcelable(itemFontFamily, flags)
        parcel.writeValue(itemFontSize)
        parcel.writeValue(itemColor)
        parcel.writeValue(itemTextAlign)
        parcel.writeValue(itemShowTitle)
        parcel.writeValue(itemBorderWidth)
        parcel.writeValue(itemBorderColor)
        parcel.writeValue(itemBorderPadding)
        parcel.writeValue(itemOverlayColor)
        parcel.writeValue(itemOverlayOpacity)
        parcel.writeValue(itemOpacityWhenSeen)
        parcel.writeValue(opacityWhenSeen)
        parcel.writeValue(itemBorderWhenSeenColor)
        parcel.writeValue(itemBorderWhenSeenWidth)
        parcel.writeValue(itemLiveLabel)
        parcel.writeValue(itemLiveBackground)
        parcel.writeValue(itemLiveTextColor)
        parcel.writeValue(itemLiveLabelSize)
        parcel.writeValue(itemLiveLabelBorderWidth)
        parcel.writeValue(itemLiveLabelBorderColor)
        parcel.writeValue(itemLiveLabelPosition)
        parcel.writeValue(itemNewLabelShow)
        parcel.writeValue(itemNewLabel)
        parcel.writeValue(itemNewLabelBackground)
        parcel.writeValue(itemNewLabelTextColor)
        parcel.writeValue(itemNewLabelSize)
        // From here the modal fields follow, starting at position 32.
        parcel.writeValue(modalBorderRadius)
        parcel.writeValue(modalBorderWidth)
        parcel.writeValue(modalBorderColor)
        parcel.writeValue(modalTitleColor)
        parcel.writeValue(modalTitleSize)
        // The second of the four fonts, at position 37.
        parcel.writeParcelable(modalTitleFont, flags)
        parcel.writeValue(modalVerticalSpacing)
        parcel.writeValue(modalHorizontalSpacing)
        parcel.writeValue(modalHeaderbottomBorderThickness)
        parcel.writeValue(modalHeaderbottomBorderColor)
        parcel.writeValue(modalTitleAlignment)
        parcel.writeValue(modalItemGap)
        parcel.writeValue(modalNextButtonBackground)
        parcel.writeValue(modalControlledScroll)
        parcel.writeValue(modalControlledHorizontalScroll)
        parcel.writeValue(modalControlledScrollButtonBackground)
        parcel.writeValue(modalControlledScrollArrowColor)
        // The two label fonts come last, at positions 49 and 50, matching the last two reads.
        parcel.writeParcelable(itemLiveLabelFont, flags)
        parcel.writeParcelable(itemNewLabelFont, flags)
    }

    // Naming the companion CREATOR puts a static CREATOR field on the class, which is where
    // Android looks for a Parcelable's creator.
    companion object CREATOR : Parcelable.Creator<WidgetConfiguration> {
        /**
         * Covers the ClassLoader form of readParcelable, which newer API levels deprecate.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): WidgetConfiguration {
            val loader = WidgetConfiguration::class.java.classLoader
            // Arguments are positional: the sixth read is itemFontFamily because the sixth write
            // was. Each cast must match the type writeValue stored, or it throws
            // ClassCastException.
            return WidgetConfiguration(
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readParcelable(FontInfo::class.java.classLoader),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readParcelable(FontInfo::class.java.classLoader),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readParcelable(FontInfo::class.java.classLoader),
                parcel.readParcelable(FontInfo::class.java.classLoader),
            )
        }

        /**
         * Returns an array of nulls of the requested size, which Parcel uses for typed arrays.
         */
        override fun newArray(size: Int): Array<WidgetConfiguration?> = arrayOfNulls(size)
    }
}
