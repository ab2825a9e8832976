package delegate

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard

/**
 * The selectable stored card row of [layoutRes]: [viewBinder] binds the row's views once, the row shows whether its card is
 * selected, and a tap on it hands the card to [onClick].
 */
fun <VB : ViewBinding> BindingDelegate(
    @LayoutRes layoutRes: Int,
    viewBinder: (View) -> VB,
    onClick: (Any) -> Unit,
): ItemDelegate<Any, Any> = ItemDelegate(
    layoutRes,
    { _: List<Any>, _: Int -> this is StoredCard },
    {
        viewBinder(itemView)
        itemView.setOnClickListener { onClick(item) }
        bind { itemView.isSelected = (item as StoredCard).isSelected }
    },
)
