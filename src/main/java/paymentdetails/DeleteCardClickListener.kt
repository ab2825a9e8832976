/*
 * Hands the holder's item, read at click time, to the delete callback and then dismisses the
 * options popup.
 */
package paymentdetails

import android.view.View
import android.widget.PopupWindow
import fuelamount.adapter.ItemViewHolder

class DeleteCardClickListener(
    private val window: PopupWindow,
    private val callback: (Any?) -> Unit,
    private val holder: ItemViewHolder<*>,
): View.OnClickListener {

    override fun onClick(v: View?) {
        callback.invoke(holder.item)
        window.dismiss()
    }

}
