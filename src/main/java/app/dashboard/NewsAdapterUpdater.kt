/*
 * On each bind, reads the holder's NewsData and shows its news only when the internet is reported
 * available, otherwise an empty list. It then installs the adapter on the recycler view with one
 * trailing EmptyDelegateHookA entry.
 */
package app.dashboard

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

import app.adapters2.EmptyDelegateHookA
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.domain.model.dashboard.NewsData

class NewsAdapterUpdater(
    private val adapter: ListDelegationAdapter<List<Any?>>,
    private val holder: AdapterDelegateViewHolder<*>,
    private val recyclerView: RecyclerView
) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        // The cast throws if the holder's item is not NewsData.
        val newsData = holder.item as NewsData
        val news = if (newsData.isInternetAvailable) newsData.news else emptyList()

        adapter.items = news
        // The news list always ends with this extra entry, even when it is empty
        adapter.items = news.orEmpty() + EmptyDelegateHookA.instance
        recyclerView.adapter = adapter
    }
}
