/*
 * Holds a list screen's title, subtitle, list and action button, each looked up once in init with
 * requireView; unlike in HeaderViewHolder, the button here is required and non-null.
 */
package zenviza

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import hu.jalbenex.core.ui.common.CoreButton

class ListViewHolder(rootView: View) : BaseViewHolder(rootView) {
    val titleView: TextView
    val subtitleView: TextView
    val recyclerView: RecyclerView
    val actionButton: CoreButton

    init {
        titleView = requireView(2131362576) as TextView
        subtitleView = requireView(2131362572) as TextView
        recyclerView = requireView(2131364037) as RecyclerView
        actionButton = requireView(2131363228) as CoreButton
    }
}
