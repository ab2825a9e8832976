package delegates

import androidx.annotation.LayoutRes
import fuelamount.adapter.ItemDelegate
import fuelamount.adapter.ItemViewHolder

/**
 * A row of [layoutRes] for the items [matches] accepts; [initializer] looks up the row's views once and binds them
 * (ItemViewHolder.bind).
 */
fun LayoutItemDelegate(
    @LayoutRes layoutRes: Int,
    matches: (Any, List<Any>, Int) -> Boolean,
    initializer: (ItemViewHolder<*>) -> Unit,
): ItemDelegate<Any, Any> = ItemDelegate(layoutRes, { items, position -> matches(this, items, position) }, { initializer(this) })
