package app.dashboard.actions

import android.view.View
import fuelamount.adapter.ItemViewHolder

// Runs [action] each time the holder's view is attached to the window.
fun ItemViewHolder<*>.onViewAttachedToWindow(action: () -> Unit) {
    itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) = action()

        override fun onViewDetachedFromWindow(view: View) = Unit
    })
}

// The view of the holder's item view with the given id (as AdapterDelegateViewHolder.findViewById).
fun <V : View> ItemViewHolder<*>.findViewById(id: Int): V = findView(id)
