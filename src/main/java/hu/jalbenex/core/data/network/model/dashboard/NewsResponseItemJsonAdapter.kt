/*
 * Converts NewsResponseItem to and from a JSON object whose four string keys are all required. One
 * String adapter from Moshi serves every field, both when reading and when writing. fromJson
 * accepts keys in any order and skips unknown ones; a key present with a null value fails at once,
 * while an absent key fails only after endObject. toJson writes the four keys in a fixed order and
 * throws on a null item.
 */
package hu.jalbenex.core.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NewsResponseItemJsonAdapter(moshi: Moshi) : JsonAdapter<NewsResponseItem>() {
    /**
     * selectName indices: description 0, imageUrl 1, title 2, url 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "imageUrl", "title", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    /**
     * Capacity 38 equals the length of "GeneratedJsonAdapter(NewsResponseItem)": 21 + 16 + 1
     * characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NewsResponseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): NewsResponseItem {
        var description: String? = null
        var imageUrl: String? = null
        var title: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"description": null} throws unexpectedNull for description before
                // any later key is read.
                0 -> description = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("description", "description", reader)
                1 -> imageUrl = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                2 -> title = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> url = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object lacking both title and url
        // reports title.
        return NewsResponseItem(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, newsResponseItem: NewsResponseItem?) {
        if (newsResponseItem == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, newsResponseItem.description)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, newsResponseItem.imageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, newsResponseItem.title)
        writer.name("url")
        stringAdapter.toJson(writer, newsResponseItem.url)
        writer.endObject()
    }
}
