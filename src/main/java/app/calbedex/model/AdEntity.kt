package app.calbedex.model

import android.os.Parcel
import android.os.Parcelable
import app.entity.StoryEntity
import com.calbedex.android_sdk.shared.StoryType

// An ad the app hands to a stories widget itself (custom ads): shown between the stories as an ad story.
data class AdEntity(
    val id: Long,
    val widgetId: Long,
    val name: String?,
    val url: String?,
    val poster: String?,
    val deeplink: String?
) : Parcelable {

    // The ad as a story of the widget, as the viewer lists it.
    fun toStory(): Story = Story(
        StoryEntity(
            id, widgetId, "", emptyList(), "all", null, name, url, true, poster, poster, poster,
            null, null, null, null, deeplink, true, null, null, StoryType.AD
        ),
        null,
        null
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(widgetId)
        out.writeString(name)
        out.writeString(url)
        out.writeString(poster)
        out.writeString(deeplink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdEntity> = object : Parcelable.Creator<AdEntity> {
            override fun createFromParcel(src: Parcel): AdEntity =
                AdEntity(src.readLong(), src.readLong(), src.readString(), src.readString(), src.readString(), src.readString())

            override fun newArray(size: Int): Array<AdEntity?> = arrayOfNulls(size)
        }
    }
}
