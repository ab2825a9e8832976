package app.ext

import android.view.View
import fuelamount.adapter.ItemViewHolder
import evrelio.EmptyListAction

/**
 * Maps a view to its width (Int); other modes bind an empty list action to an item view holder
 */
class WidthMapper(val mode: Int): (Any?) -> Any? {

    companion object {
        const val NONE = 0
    }

    override fun invoke(view: Any?) = when (mode) {
        NONE -> (view as View).width
        else -> (view as ItemViewHolder<*>).bind(EmptyListAction())
    }
}
