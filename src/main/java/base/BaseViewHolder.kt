/*
 * Wraps a plain root view in the ViewBinding interface so that hand-written holders can stand
 * where a binding is expected. Every lookup goes through rootView.findViewById.
 */
package base

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBinding

// Hand-written view binding: subclasses look their views up in rootView.
open class BaseViewHolder(val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    /**
     * The cast is unchecked: a view of another type fails only where the caller uses it as T.
     */
    fun <T : View> findViewById(@IdRes id: Int): T = requireView(id) as T

    fun findView(@IdRes id: Int): View = requireView(id)

    /**
     * The message carries the id's resource name; findViewOrNull returns null instead of throwing.
     */
    fun requireView(@IdRes id: Int): View =
        rootView.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")

    fun findViewOrNull(@IdRes id: Int): View? = rootView.findViewById(id)
}
