/*
 * Carries a widget's display, playback and ads settings across Android process boundaries by
 * writing every field into a Parcel in one fixed order and reading it back in that same order.
 * Nullable enums, nested config objects and the grid column count are each preceded by an int
 * flag, 1 for present and 0 for absent, while nullable strings rely on Parcel's own null handling.
 * The writer and the CREATOR reader must change together, because any mismatch in order or flags
 * shifts every later read.
 */
package ads.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.shared.WidgetType
import java.util.Date

data class Widget (
    val id: Long,
    val name: String,
    val accountId: String,
    val published: Boolean,
    val type: WidgetType?,
    val experienceType: WidgetExperienceType?,
    val autoplay: Boolean,
    val autoplayDelay: Int,
    val arrowStyle: String?,
    val configuration: WidgetConfiguration?,
    val showTitle: Boolean,
    val widgetTitle: String?,
    val planName: String?,
    val openLinksInModal: Boolean,
    val openLinksInModalDesktop: Boolean,
    val backgroundColor: String?,
    val defaultDirection: String?,
    val skipBookend: Boolean,
    val updatedAt: Date?,
    val itemEffect: String?,
    val textPosition: String?,
    val additionalProps: List<String>,
    val gridColumnsCount: Int?,
    val adsConfig: AdsConfig?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Widget> {
        /**
         * Arguments are read positionally and must mirror writeToParcel exactly; name, accountId
         * and the string list are asserted non-null, so a parcel holding null for them throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel): Widget = Widget(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) WidgetType.valueOf(parcel.readString()!!) else null,
                if (parcel.readInt() != 0) WidgetExperienceType.valueOf(parcel.readString()!!) else null,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) WidgetConfiguration.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) AdsConfig.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<Widget?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(accountId)
        parcel.writeInt(if (published) 1 else 0)
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        } else {
            parcel.writeInt(0)
        }
        if (experienceType != null) {
            parcel.writeInt(1)
            parcel.writeString(experienceType.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (autoplay) 1 else 0)
        // Non-null Int, so it is written raw with no presence flag.
        parcel.writeInt(autoplayDelay)
        parcel.writeString(arrowStyle)
        if (configuration != null) {
            parcel.writeInt(1)
            // The nested object is written inline right after its flag, and the reader rebuilds it
            // from the same position.
            configuration.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (showTitle) 1 else 0)
        parcel.writeString(widgetTitle)
        parcel.writeString(planName)
        parcel.writeInt(if (openLinksInModal) 1 else 0)
        parcel.writeInt(if (openLinksInModalDesktop) 1 else 0)
        parcel.writeString(backgroundColor)
        parcel.writeString(defaultDirection)
        parcel.writeInt(if (skipBookend) 1 else 0)
        // Parcel serializes the Date or null itself, and the reader casts the result back to
        // Date?.
        parcel.writeSerializable(updatedAt)
        parcel.writeString(itemEffect)
        parcel.writeString(textPosition)
        parcel.writeStringList(additionalProps)
        // For example, a count of 3 is written as 1 then 3, while null is a single 0 and the
        // reader returns null without reading a second int.
        if (gridColumnsCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(gridColumnsCount)
        } else {
            parcel.writeInt(0)
        }
        if (adsConfig != null) {
            parcel.writeInt(1)
            adsConfig.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0
}
