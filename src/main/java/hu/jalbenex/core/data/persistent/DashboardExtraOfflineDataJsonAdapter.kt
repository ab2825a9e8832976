/*
 * Reads and writes DashboardExtraOfflineData as a JSON object with two optional array keys.
 * fromJson has no missing or null checks. An absent key or a JSON null leaves that list null,
 * unknown keys are skipped, and a repeated key keeps its last value. toJson always names both keys
 * and passes each list, null or not, to its delegate adapter.
 */
package hu.jalbenex.core.data.persistent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import hu.jalbenex.core.data.network.model.dashboard.DashboardBlock
import hu.jalbenex.core.data.network.model.dashboard.NewsResponseItem
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class DashboardExtraOfflineDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardExtraOfflineData>() {
    /**
     * The order here must match the 0 and 1 cases in fromJson.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("dashboardBlocks", "news")

    /**
     * Types.newParameterizedType keeps the element type, so the adapter Moshi returns decodes each
     * element as a DashboardBlock.
     */
    val dashboardBlocksAdapter: JsonAdapter<List<DashboardBlock>?> =
        moshi.adapter<List<DashboardBlock>?>(
            Types.newParameterizedType(
                List::class.java, DashboardBlock::class.java
            ), emptySet(), "dashboardBlocks"
        )

    val newsAdapter: JsonAdapter<List<NewsResponseItem>?> = moshi.adapter<List<NewsResponseItem>?>(
        Types.newParameterizedType(
            List::class.java,
            NewsResponseItem::class.java
        ), emptySet(), "news"
    )

    override fun fromJson(reader: JsonReader): DashboardExtraOfflineData {
        var dashboardBlocks: List<DashboardBlock>? = null
        var news: List<NewsResponseItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                - 1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> dashboardBlocks = dashboardBlocksAdapter.fromJson(reader)
                1 -> news = newsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DashboardExtraOfflineData(
            dashboardBlocks, news
        )
    }

    override fun toJson(writer: JsonWriter, value: DashboardExtraOfflineData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dashboardBlocks")
        dashboardBlocksAdapter.toJson(writer, value.dashboardBlocks)
        writer.name("news")
        newsAdapter.toJson(writer, value.news)
        writer.endObject()
    }

    /**
     * Capacity 47 is exactly the output length: 21 for "GeneratedJsonAdapter(", 25 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(47) { append("GeneratedJsonAdapter(").append("DashboardExtraOfflineData").append(')') }
    }
}
