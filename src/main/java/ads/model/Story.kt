/*
 * Models one story returned for ads, parsed from JSON and carried between components as a
 * Parcelable. StoryParser.fromJson fills each field with a default when its key is absent and
 * always sets the story type to DEFAULT. writeToParcel writes the fields in declaration order and
 * CREATOR reads them in exactly that order, so adding or moving a field means changing both
 * together. AdsResponse relies on this pair to embed stories inside its own parcel.
 */
package ads.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.shared.StoryType
import app.util.AttributeUtils
import app.util.JsonUtils
import org.json.JSONObject
import java.util.Date

data class Story(
    val id: Long,
    val handle: String,
    val name: String,
    val tags: List<String>,
    val contentType: String,
    val url: String,
    val live: Boolean,
    val originalPoster: String?,
    val resizedPoster: String?,
    val thumbnail: String?,
    val posterPortrait: String?,
    val posterLandscape: String?,
    val posterSquare: String?,
    val content: String?,
    val deeplink: String?,
    val published: Boolean,
    val publishedAt: Date?,
    val updatedAt: Date?,
    var storyType: StoryType?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(handle)
        out.writeString(name)
        // writeStringList keeps the tag order, and the reader rebuilds the list with
        // createStringArrayList and asserts it is non-null.
        out.writeStringList(tags)
        out.writeString(contentType)
        out.writeString(url)
        out.writeInt(if (live) 1 else 0)
        out.writeString(originalPoster)
        out.writeString(resizedPoster)
        out.writeString(thumbnail)
        out.writeString(posterPortrait)
        out.writeString(posterLandscape)
        out.writeString(posterSquare)
        out.writeString(content)
        out.writeString(deeplink)
        out.writeInt(if (published) 1 else 0)
        // Dates go through Java serialization, and a null date is written as null and comes back
        // as null from readSerializable.
        out.writeSerializable(publishedAt)
        out.writeSerializable(updatedAt)
        // A presence flag comes before the type name so that a null storyType survives the round
        // trip. The name is turned back with valueOf, which throws for a name that no longer
        // exists.
        if (storyType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(storyType!!.name)
        }
    }
    object StoryParser {
        fun fromJson(json: JSONObject): Story {
            // An absent id, handle or name falls back to 0 or an empty string rather than failing.
            val id: Long = if (json.has("id")) json.getLong("id") else 0
            val handle: String = if (json.has("handle")) json.getString("handle") else ""
            val name: String = if (json.has("name")) json.getString("name") else ""

            // A missing or non-array tags value leaves tags null, which the constructor call turns
            // into an empty list. optString turns each entry into text, so non-string tags are
            // kept in their string form.
            val tags: List<String>? = json.optJSONArray("tags")?.let {
                val tagList = mutableListOf<String>()
                for (i in 0 until it.length()) {
                    val value = it.optString(i)
                    tagList.add(value)
                }
                tagList
            }

            val url: String = JsonUtils.getStringOrDefault(json, "url", "")!!
            val contentType: String = JsonUtils.getStringOrDefault(json, "contentType", "")!!
            val live: Boolean = JsonUtils.getBooleanOrDefault(json, "live", false)

            val originalPoster: String? = JsonUtils.getStringOrDefault(json, "original_poster", null)
            // The default passed for resized_poster is originalPoster, so the resized field can
            // take on the original image.
            val resizedPoster: String? = JsonUtils.getStringOrDefault(json, "resized_poster", originalPoster)
            val thumbnail: String? = JsonUtils.getStringOrDefault(json, "thumbnail", null)
            val posterPortrait: String? = JsonUtils.getStringOrDefault(json, "poster_portrait", null)
            val posterLandscape: String? = JsonUtils.getStringOrDefault(json, "poster_landscape", null)
            val posterSquare: String? = JsonUtils.getStringOrDefault(json, "poster_square", null)
            val content: String? = JsonUtils.getStringOrDefault(json, "content", null)
            val deeplink: String? = JsonUtils.getStringOrDefault(json, "deeplink", null)
            val published: Boolean = JsonUtils.getBooleanOrDefault(json, "published", false)
            val publishedAtString = JsonUtils.getStringOrDefault(json, "published_at", null)
            // A published_at that is present but does not parse with ISO_DATE_FORMAT becomes the
            // current time rather than null. Only an absent value leaves publishedAt null.
            val publishedAt: Date? = if (publishedAtString != null) {
                try {
                    AttributeUtils.ISO_DATE_FORMAT.parse(publishedAtString)!!
                } catch (e: Exception) {
                    Date()
                }
            } else {
                null
            }
            // updatedAt is read as a number, not a date string, and is never null here. The
            // default passed is 0, which Date reads as milliseconds from the epoch.
            val updatedAt: Date? = Date(JsonUtils.getLongOrDefault(json, "updated_at", 0))

            // The arguments are positional, so their order must track the constructor. storyType
            // is always DEFAULT here.
            return Story(
                id,
                handle,
                name,
                tags ?: emptyList(),
                contentType,
                url,
                live,
                originalPoster,
                resizedPoster,
                thumbnail,
                posterPortrait,
                posterLandscape,
                posterSquare,
                content,
                deeplink,
                published,
                publishedAt,
                updatedAt,
                StoryType.DEFAULT
            )
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Story> = object : Parcelable.Creator<Story> {
            override fun createFromParcel(src: Parcel): Story {
                return Story(
                    id = src.readLong(),
                    handle = src.readString()!!,
                    name = src.readString()!!,
                    tags = src.createStringArrayList()!!,
                    contentType = src.readString()!!,
                    url = src.readString()!!,
                    live = src.readInt() != 0,
                    originalPoster = src.readString(),
                    resizedPoster = src.readString(),
                    thumbnail = src.readString(),
                    posterPortrait = src.readString(),
                    posterLandscape = src.readString(),
                    posterSquare = src.readString(),
                    content = src.readString(),
                    deeplink = src.readString(),
                    published = src.readInt() != 0,
                    publishedAt = src.readSerializable() as Date?,
                    updatedAt = src.readSerializable() as Date?,
                    storyType = if (src.readInt() == 0) null
                    else StoryType.valueOf(src.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Story?> {
                return Array<Story?>(size, { _ -> null })
            }
        }
    }
}
