package app.dashboard

import app.adapters2.EmptyDelegateHookA
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.domain.model.dashboard.NewsData

class NewsAdapterUpdater(
    private val adapter: Yd.e_2<List<Any?>>,
    private val holder: Zd.a_2<*>,
    private val recyclerView: RecyclerView
) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        val newsData = holder.c() as NewsData
        val news = if (newsData.isInternetAvailable) newsData.news else emptyList()

        adapter.b = news
        // The news list always ends with this extra entry, even when it is empty
        adapter.b = news.orEmpty() + EmptyDelegateHookA.instance
        recyclerView.adapter = adapter
    }
}
