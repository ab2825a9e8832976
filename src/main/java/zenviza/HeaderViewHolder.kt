/*
 * Holds the header screen's views, looked up once in init. The icon, title and list come from
 * requireView and are cast to their types, while actionButton is nullable, so callers must reach
 * it with a safe call.
 */
package zenviza

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import hu.jalbenex.core.ui.common.CoreButton

class HeaderViewHolder(rootView: View) : BaseViewHolder(rootView) {
    val iconView: ImageView
    val titleView: TextView
    val recyclerView: RecyclerView
    val actionButton: CoreButton?

    init {
        iconView = requireView(2131362811) as ImageView
        titleView = requireView(2131362745) as TextView
        recyclerView = requireView(2131362813) as RecyclerView
        // The action button is optional in this layout
        actionButton = findViewOrNull(2131362417) as CoreButton?
    }
}
