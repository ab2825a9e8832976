/*
 * Converts DashboardResponse to and from a JSON object with keys "loyalty", "contentBlocks" and
 * "news", each handled by a nullable delegate adapter fetched from Moshi at construction. fromJson
 * accepts the keys in any order, skips unknown ones and lets a repeated key overwrite the earlier
 * value. No field is required, so an empty object {} yields a response with all three fields null.
 * toJson writes the keys in declaration order and throws on a null response.
 */
package hu.jalbenex.core.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse

internal class DashboardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardResponse>() {
    /**
     * The position in this list is the index selectName returns: loyalty 0, contentBlocks 1, news
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("loyalty", "contentBlocks", "news")

    private val nullableLoyaltyMemberResponseAdapter: JsonAdapter<LoyaltyMemberResponse?> =
        moshi.adapter(
            LoyaltyMemberResponse::class.java,
            emptySet(),
            "loyalty"
        )

    /**
     * Elements are decoded through Moshi's DashboardBlock adapter, so a block without a name fails
     * the whole response.
     */
    private val nullableListOfDashboardBlockAdapter: JsonAdapter<List<DashboardBlock>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DashboardBlock::class.java
            ),
            emptySet(),
            "contentBlocks"
        )

    private val nullableListOfNewsResponseItemAdapter: JsonAdapter<List<NewsResponseItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NewsResponseItem::class.java
            ),
            emptySet(),
            "news"
        )

    /**
     * Capacity 39 matches "GeneratedJsonAdapter(DashboardResponse)": 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DashboardResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DashboardResponse {
        var loyalty: LoyaltyMemberResponse? = null
        var contentBlocks: List<DashboardBlock>? = null
        var news: List<NewsResponseItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null and an absent key both leave the field null; nothing is
                // thrown.
                0 -> loyalty = nullableLoyaltyMemberResponseAdapter.fromJson(reader)
                1 -> contentBlocks = nullableListOfDashboardBlockAdapter.fromJson(reader)
                2 -> news = nullableListOfNewsResponseItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DashboardResponse(
            loyalty = loyalty,
            contentBlocks = contentBlocks,
            news = news
        )
    }

    override fun toJson(writer: JsonWriter, dashboardResponse: DashboardResponse?) {
        if (dashboardResponse == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Null fields are still named here; whether they appear as null or are dropped depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("loyalty")
        nullableLoyaltyMemberResponseAdapter.toJson(writer, dashboardResponse.loyalty)
        writer.name("contentBlocks")
        nullableListOfDashboardBlockAdapter.toJson(writer, dashboardResponse.contentBlocks)
        writer.name("news")
        nullableListOfNewsResponseItemAdapter.toJson(writer, dashboardResponse.news)
        writer.endObject()
    }
}
