/*
 * Holds a prefilter row's two group containers and its separator, looked up through the delegate,
 * together with a callback that takes a PreFilterResponseV1 and an Int.
 */
package app.adapters2

import fuelamount.adapter.ItemViewHolder
import android.view.View
import android.view.ViewGroup
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.PreFilterResponseV1
import hu.jalbenex.core.domain.model.dashboard.PrefilterData

class PrefilterHolder(
    delegate: ItemViewHolder<PrefilterData>,
    val prefilterCallback: (PreFilterResponseV1, Int) -> Unit)
    : BaseDelegateHolder<PrefilterData>(delegate) {
    /**
     * These lookups run once, when the holder is constructed.
     */
    val firstContainer = delegate.findView<ViewGroup>(R.id.layoutPrefilterGroupBotPride)
    val secondContainer = delegate.findView<ViewGroup>(R.id.layoutPrefilterGroupPartner)
    val divider = delegate.findView<View>(R.id.viewPrefilterSeparator)
}
