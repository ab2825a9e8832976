/*
 * Resolves the main layout's views once, when the holder is built, and keeps them as typed fields;
 * each cast fails at construction if an id is missing or belongs to a different view type.
 */
package app.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import base.BaseViewHolder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreBottomNavigationView

class MainViewHolder(rootView: View) : BaseViewHolder(rootView) {
    val container: ViewGroup = findView(R.id.container) as ViewGroup
    val bottomNavigation: CoreBottomNavigationView = findView(R.id.bottomNavigation) as CoreBottomNavigationView
    val fab: FloatingActionButton = findView(R.id.fab) as FloatingActionButton
    val group: Group = findView(R.id.group) as Group
    val overlay: View = findView(R.id.overlay)
    val progressView: View = findView(R.id.progress)
    val titleText: TextView = findView(R.id.title) as TextView
}
