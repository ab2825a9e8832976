/*
 * Binds the QR dialog layout into a DualImageBinding. Two ImageViews are looked up and kept, while
 * a RemoteTextView is only checked for presence. The first missing view is reported by its
 * resource name through a NullPointerException.
 */
package hu.jalbenex.core.ui.partnerofferdetails

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DualImageBinding
import hu.jalbenex.core.ui.common.RemoteTextView
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.viewbinding.ViewBindings

class GarnoDexQrBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    Function1<View, DualImageBinding> {

    override fun invoke(p0: View): DualImageBinding {
        var id = 2131362418
        val leftImage = ViewBindings.findChildViewById<View>(p0, 2131362418) as ImageView?
        if (leftImage != null) {
            id = 2131363518
            val rightImage = ViewBindings.findChildViewById<View>(p0, 2131363518) as ImageView?
            if (rightImage != null) {
                // The root is cast to ConstraintLayout before the last lookup, so a root of
                // another class throws ClassCastException even when the text view is missing.
                val rootView = p0 as ConstraintLayout
                if (ViewBindings.findChildViewById<View>(p0, 2131364049) as RemoteTextView? != null) {
                    return DualImageBinding(rootView, leftImage, rightImage)
                }
                // Here id is set after the failed check rather than before it, which still leaves
                // this id in place for the throw below.
                id = 2131364049
            }
        }
        throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(id))
    }

    companion object {
        val Binder = GarnoDexQrBinder(
            1,
            DualImageBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lhu/jalbenex/core/databinding/FragmentGarnoDexQrDialogBinding;",
            0
        )
    }
}
