/*
 * Builds a FragmentChangePasswordBinding from the inflated change-password layout, and
 * ChangePasswordFragment passes INSTANCE to its base class as the binder. invoke looks up each
 * required child with findViewOrThrow, wraps the loading overlay in its own LoadingViewBinding,
 * and hands the kept views to the binding constructor. Any missing view aborts the bind with an
 * exception that names it.
 */
package hu.jalbenex.core.ui.profile.password

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentChangePasswordBinding
import app.ui.binding.LoadingViewBinding
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.common.RemoteTextView

import kotlin.jvm.internal.FunctionReferenceImpl

public class ChangePasswordBinder(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) :
  Function1<View, FragmentChangePasswordBinding> {
  override fun invoke(rootView: View): FragmentChangePasswordBinding {
    val confirmPassword: CoreEditText = rootView.findViewOrThrow<CoreEditText>(R.id.confirmPassword)
    val existingPassword: CoreEditText = rootView.findViewOrThrow<CoreEditText>(R.id.existingPassword)
    val fallbackToast: CoreToast = rootView.findViewOrThrow<CoreToast>(R.id.fallbackToast)
    // The loading overlay is found as a plain View, cast to FrameLayout and wrapped in
    // LoadingViewBinding. The fragment later toggles that root's visibility, and a root of another
    // type throws ClassCastException.
    val fullScreenLoadingView: LoadingViewBinding =
        LoadingViewBinding(rootView.findViewOrThrow<View>(R.id.fullScreenLoadingView) as FrameLayout)
    // The logo, server-issue warning and toolbar are looked up only to confirm they exist. The
    // binding takes no parameter for them.
    rootView.findViewOrThrow<ImageView>(R.id.logoIv)
    val newPassword: CoreEditText = rootView.findViewOrThrow<CoreEditText>(R.id.newPassword)
    val nextButton: CoreButton = rootView.findViewOrThrow<CoreButton>(R.id.nextButton)
    rootView.findViewOrThrow<RemoteTextView>(R.id.serverIssueWarningTv)
    rootView.findViewOrThrow<CoreToolbar>(R.id.toolbar)
    // Positional arguments must match the constructor's order, because the three CoreEditText
    // fields would be swapped without any error if reordered. The root must be a ConstraintLayout,
    // or the cast throws.
    return FragmentChangePasswordBinding(
      rootView as ConstraintLayout,
      confirmPassword,
      existingPassword,
      fallbackToast,
      fullScreenLoadingView,
      newPassword,
      nextButton,
    )
  }

  companion object {
    @JvmField
    val INSTANCE: ChangePasswordBinder = ChangePasswordBinder(
      1,
      FragmentChangePasswordBinding::class.java,
      "bind",
      "bind(Landroid/view/View;)Lhu/jalbenex/core/databinding/FragmentChangePasswordBinding;",
      0,
    )
  }
}

// Looks up a required child view; a missing one fails with its resource name.
private fun <T : View> View.findViewOrThrow(id: Int): T =
  ViewBindings.findChildViewById<T>(this, id)
    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
