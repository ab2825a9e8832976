/*
 * Inflates a layout with the parent's context and layout params but does not attach it, which
 * RecyclerView expects of created item views.
 */
package fuelamount.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

@PublishedApi
internal object ViewInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layoutRes: Int): View = LayoutInflater.from(parent.context)
        .inflate(layoutRes, parent, false)
}
