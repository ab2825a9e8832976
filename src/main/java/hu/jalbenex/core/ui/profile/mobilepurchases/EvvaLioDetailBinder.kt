/*
 * Turns an inflated mobile-purchases detail layout into a FragmentMobilePurchasesDetailBinding.
 * invoke looks up each child view by id through findViewOrThrow, keeps the ones the binding
 * exposes, and passes them with the root to the binding's constructor. Any lookup that finds
 * nothing throws at once, so a bind either yields a complete binding or fails before the binding
 * is built. INSTANCE holds no state, so one object can serve every bind.
 */
package hu.jalbenex.core.ui.profile.mobilepurchases

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView

import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentMobilePurchasesDetailBinding
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.common.RemoteTextView

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Works as a plain (View) -> FragmentMobilePurchasesDetailBinding function, so it can be passed
 * wherever such a binder function is expected.
 */
public class EvvaLioDetailBinder(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) :
  Function1<View, FragmentMobilePurchasesDetailBinding> {
  /**
   * rootView must be the inflated layout's root, because every id is searched among its
   * descendants. Each lookup throws NullPointerException naming the missing resource, so the first
   * absent view stops the bind.
   */
  override fun invoke(rootView: View): FragmentMobilePurchasesDetailBinding {
    val amount: RemoteTextView = rootView.findViewOrThrow<RemoteTextView>(R.id.amount)
    val amountContainer: ConstraintLayout = rootView.findViewOrThrow<ConstraintLayout>(R.id.amountContainer)
    val amountText: RemoteTextView = rootView.findViewOrThrow<RemoteTextView>(R.id.amountText)
    val date: RemoteTextView = rootView.findViewOrThrow<RemoteTextView>(R.id.date)
    val dateTypeholder: RemoteTextView = rootView.findViewOrThrow<RemoteTextView>(R.id.dateTypeholder)
    val fallbackIcon: ImageView = rootView.findViewOrThrow<ImageView>(R.id.fallbackIcon)
    val fallbackStatusText: TextView = rootView.findViewOrThrow<TextView>(R.id.fallbackStatusText)
    val fallbackTitleText: TextView = rootView.findViewOrThrow<TextView>(R.id.fallbackTitleText)
    val fallbackToast: CoreToast = rootView.findViewOrThrow<CoreToast>(R.id.fallbackToast)
    val feedbackSection: ConstraintLayout = rootView.findViewOrThrow<ConstraintLayout>(R.id.feedbackSection)
    val feedbackText: TextView = rootView.findViewOrThrow<TextView>(R.id.feedbackText)
    val feedbackToastIconView: ImageView = rootView.findViewOrThrow<ImageView>(R.id.feedbackToastIconView)
    val feedbackToastTextView: RemoteTextView = rootView.findViewOrThrow<RemoteTextView>(R.id.feedbackToastTextView)
    val feedbackToastTextView2: RemoteTextView = rootView.findViewOrThrow<RemoteTextView>(R.id.feedbackToastTextView2)
    val icon: ImageView = rootView.findViewOrThrow<ImageView>(R.id.icon)
    val mainWalletBalance: RemoteTextView = rootView.findViewOrThrow<RemoteTextView>(R.id.main_wallet_balance)
    val mainWalletLabel: RemoteTextView = rootView.findViewOrThrow<RemoteTextView>(R.id.main_wallet_label)
    // This lookup and the others whose result is dropped, including the one by raw numeric id,
    // only check that the view is present. The binding constructor takes no parameter for them,
    // but a layout that lacks one still fails the bind here.
    rootView.findViewOrThrow<Barrier>(R.id.nameBarrier)
    rootView.findViewOrThrow<View>(R.id.nameDivider)
    val nameSection: ConstraintLayout = rootView.findViewOrThrow<ConstraintLayout>(R.id.nameSection)
    rootView.findViewOrThrow<ImageView>(R.id.nameToastIconView)
    val nameToastTextView: RemoteTextView = rootView.findViewOrThrow<RemoteTextView>(R.id.nameToastTextView)
    val nameToastTextView2: RemoteTextView = rootView.findViewOrThrow<RemoteTextView>(R.id.nameToastTextView2)
    val nameToastTextView3: RemoteTextView = rootView.findViewOrThrow<RemoteTextView>(R.id.nameToastTextView3)
    rootView.findViewOrThrow<RemoteTextView>(2131363512)
    val recyclerView: RecyclerView = rootView.findViewOrThrow<RecyclerView>(R.id.recyclerView)
    rootView.findViewOrThrow<FrameLayout>(R.id.shimmer)
    rootView.findViewOrThrow<ScrollView>(R.id.shimmerContainer)
    rootView.findViewOrThrow<View>(R.id.spacer)
    val status: LottieAnimationView = rootView.findViewOrThrow<LottieAnimationView>(R.id.status)
    val statusContainer: ConstraintLayout = rootView.findViewOrThrow<ConstraintLayout>(R.id.statusContainer)
    rootView.findViewOrThrow<CoreToolbar>(R.id.toolbar)
    val toolbarInfoMessage: RemoteTextView = rootView.findViewOrThrow<RemoteTextView>(R.id.toolbar_info_message)
    rootView.findViewOrThrow<RemoteTextView>(R.id.toolbartitle)
    val transactionStatus: RemoteTextView = rootView.findViewOrThrow<RemoteTextView>(R.id.transaction_status)
    val userPhoneNumber: RemoteTextView = rootView.findViewOrThrow<RemoteTextView>(R.id.userPhoneNumber)
    // Arguments are positional and must follow the binding constructor's parameter order. Views of
    // the same type, such as the many RemoteTextViews, would be swapped without any error if
    // reordered. The root cast throws ClassCastException unless the layout root is a
    // ConstraintLayout.
    return FragmentMobilePurchasesDetailBinding(
      rootView as ConstraintLayout,
      amount,
      amountContainer,
      amountText,
      date,
      dateTypeholder,
      fallbackIcon,
      fallbackStatusText,
      fallbackTitleText,
      fallbackToast,
      feedbackSection,
      feedbackText,
      feedbackToastIconView,
      feedbackToastTextView,
      feedbackToastTextView2,
      icon,
      mainWalletBalance,
      mainWalletLabel,
      nameSection,
      nameToastTextView,
      nameToastTextView2,
      nameToastTextView3,
      recyclerView,
      status,
      statusContainer,
      toolbarInfoMessage,
      transactionStatus,
      userPhoneNumber,
    )
  }

  /**
   * One shared binder. invoke keeps no state between calls, so reusing it across fragments and
   * view recreations gives the same result as a fresh instance.
   */
  companion object {
    @JvmField
    val INSTANCE: EvvaLioDetailBinder = EvvaLioDetailBinder(
      1,
      FragmentMobilePurchasesDetailBinding::class.java,
      "bind",
      "bind(Landroid/view/View;)Lhu/jalbenex/core/databinding/FragmentMobilePurchasesDetailBinding;",
      0,
    )
  }
}

// Looks up a required child view; a missing one fails with its resource name.
private fun <T : View> View.findViewOrThrow(id: Int): T =
  ViewBindings.findChildViewById<T>(this, id)
    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
