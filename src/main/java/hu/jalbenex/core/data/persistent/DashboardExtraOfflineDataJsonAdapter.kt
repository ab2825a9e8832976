package hu.jalbenex.core.data.persistent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import hu.jalbenex.core.data.network.model.dashboard.DashboardBlock
import hu.jalbenex.core.data.network.model.dashboard.NewsResponseItem
import xc.n_2
import xc.q_2

class DashboardExtraOfflineDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardExtraOfflineData>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("dashboardBlocks", "news")

    val dashboardBlocksAdapter: JsonAdapter<List<DashboardBlock>?> =
        moshi.adapter<List<DashboardBlock>?>(
            q_2.d(
                List::class.java, DashboardBlock::class.java
            ), emptySet(), "dashboardBlocks"
        )

    val newsAdapter: JsonAdapter<List<NewsResponseItem>?> = moshi.adapter<List<NewsResponseItem>?>(
        q_2.d(
            List::class.java,
            NewsResponseItem::class.java
        ), emptySet(), "news"
    )

    override fun fromJson(reader: JsonReader): DashboardExtraOfflineData {
        var dashboardBlocks: List<DashboardBlock>? = null
        var news: List<NewsResponseItem>? = null
        reader.b()
        while (reader.g()) {
            when (reader.e0(options)) {
                - 1 -> {
                    reader.g0()
                    reader.j0()
                }

                0 -> dashboardBlocks = dashboardBlocksAdapter.fromJson(reader)
                1 -> news = newsAdapter.fromJson(reader)
            }
        }
        reader.d()
        return DashboardExtraOfflineData(
            dashboardBlocks, news
        )
    }

    override fun toJson(writer: n_2, value: DashboardExtraOfflineData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("dashboardBlocks")
        dashboardBlocksAdapter.toJson(writer, value.dashboardBlocks)
        writer.j("news")
        newsAdapter.toJson(writer, value.news)
        writer.f()
    }

    override fun toString(): String {
        return buildString(47) { append("GeneratedJsonAdapter(").append("DashboardExtraOfflineData").append(')') }
    }
}
