/*
 * Turns an inflated fueling info layout into a FragmentFuelingInfoBinding by looking up each
 * required child by resource ID, in a fixed order. Every lookup is followed by a null check, so
 * the first absent ID ends the call with a NullPointerException naming that resource, and later
 * IDs are never looked at. A few IDs are only checked for presence and are not handed to the
 * binding. The root is cast to FrameLayout only after all lookups pass, and callers share the
 * companion's BINDER instance.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView

import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreCircleCountdownProgress
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.ui.common.StepIndicator

import app.ui.binding.FragmentFuelingInfoBinding

// Binds the fueling info layout; the first missing child view aborts with its resource name.
class FuelingInfoBindingFunction : (View) -> FragmentFuelingInfoBinding {
    /**
     * ViewBindings.findChildViewById searches below the given root and returns null when nothing
     * matches, and each check below turns that null into an exception. For example, a layout
     * lacking animationPaymentFailedBackground throws on the second check even if every other view
     * is there.
     */
    override fun invoke(view: View): FragmentFuelingInfoBinding {
        val id = R.id.animationPaymentFailed;
        val animationPaymentFailed = ViewBindings.findChildViewById<LottieAnimationView>(view, id);
        if (animationPaymentFailed == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id));
        }
        val id2 = R.id.animationPaymentFailedBackground;
        val animationPaymentFailedBackground = ViewBindings.findChildViewById<LottieAnimationView>(view, id2);
        if (animationPaymentFailedBackground == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id2));
        }
        // The layout must contain animationPaymentFailedView, but only its presence is checked;
        // the view itself is not kept, so the binding has no field for it.
        if (ViewBindings.findChildViewById<View>(view, R.id.animationPaymentFailedView) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.animationPaymentFailedView));
        }
        val id3 = R.id.animationPaymentIndicator;
        val animationPaymentIndicator = ViewBindings.findChildViewById<LottieAnimationView>(view, id3);
        if (animationPaymentIndicator == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id3));
        }
        val id4 = R.id.animationPaymentIndicatorTitleTextView;
        val animationPaymentIndicatorTitleTextView = ViewBindings.findChildViewById<RemoteTextView>(view, id4);
        if (animationPaymentIndicatorTitleTextView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id4));
        }
        val id5 = R.id.circularProgressBar;
        val circularProgressBar = ViewBindings.findChildViewById<CoreCircleCountdownProgress>(view, id5);
        if (circularProgressBar == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id5));
        }
        val id6 = R.id.circularProgressBarTextView;
        val circularProgressBarTextView = ViewBindings.findChildViewById<TextView>(view, id6);
        if (circularProgressBarTextView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id6));
        }
        val id7 = R.id.circularProgressBarText2View;
        val circularProgressBarText2View = ViewBindings.findChildViewById<RemoteTextView>(view, id7);
        if (circularProgressBarText2View == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id7));
        }
        val id8 = R.id.errorToastView;
        val errorToastView = ViewBindings.findChildViewById<CoreToast>(view, id8);
        if (errorToastView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id8));
        }
        val id9 = R.id.fuelingAmountIcon;
        val fuelingAmountIcon = ViewBindings.findChildViewById<ImageView>(view, id9);
        if (fuelingAmountIcon == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id9));
        }
        val id10 = R.id.fuelingAmountValueIcon;
        val fuelingAmountValueIcon = ViewBindings.findChildViewById<ImageView>(view, id10);
        if (fuelingAmountValueIcon == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id10));
        }
        val id11 = R.id.fuelingAmountValueView;
        val fuelingAmountValueView = ViewBindings.findChildViewById<ImageView>(view, id11);
        if (fuelingAmountValueView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id11));
        }
        val id12 = R.id.fuelingAmountView;
        val fuelingAmountView = ViewBindings.findChildViewById<RemoteTextView>(view, id12);
        if (fuelingAmountView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id12));
        }
        // The timeline progress StepIndicator follows the same presence-only rule: a missing one
        // aborts the call, and a present one is not passed on.
        if (ViewBindings.findChildViewById<StepIndicator>(view, R.id.fuelingInfoTimelineProgress) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fuelingInfoTimelineProgress));
        }
        val id13 = R.id.fuelingInfoTimelineSubtitleView;
        val fuelingInfoTimelineSubtitleView = ViewBindings.findChildViewById<RemoteTextView>(view, id13);
        if (fuelingInfoTimelineSubtitleView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id13));
        }
        val id14 = R.id.fuelingInfoTimelineTitleView;
        val fuelingInfoTimelineTitleView = ViewBindings.findChildViewById<RemoteTextView>(view, id14);
        if (fuelingInfoTimelineTitleView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id14));
        }
        // The generic R.id.title is the view that ends up in the binding as fuelingInfoTitle;
        // there is no fueling-specific title ID in this lookup.
        val id15 = R.id.title;
        val fuelingInfoTitle = ViewBindings.findChildViewById<RemoteTextView>(view, id15);
        if (fuelingInfoTitle == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id15));
        }
        val id16 = R.id.fuelingInfoToolbar;
        val fuelingInfoToolbar = ViewBindings.findChildViewById<CoreToolbar>(view, id16);
        if (fuelingInfoToolbar == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id16));
        }
        val id17 = R.id.fuelingPumpInfoTextView;
        // This ID is requested as a ConstraintLayout, not as a TextView, and the binding
        // constructor receives it with that type.
        val fuelingPumpInfoTextView = ViewBindings.findChildViewById<ConstraintLayout>(view, id17);
        if (fuelingPumpInfoTextView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id17));
        }
        val id18 = R.id.imageTimelineTodoIcon;
        if (ViewBindings.findChildViewById<RemoteTextView>(view, id18) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id18));
        }
        val id19 = R.id.imageTimelineTodoText;
        if (ViewBindings.findChildViewById<RemoteTextView>(view, id19) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id19));
        }
        // The arguments follow the constructor's parameter order, and the four presence-only views
        // are absent from it. The cast makes a FrameLayout root a requirement: any other root type
        // fails here with ClassCastException, after all 21 ID checks have already passed.
        return FragmentFuelingInfoBinding(
            view as FrameLayout,
            animationPaymentFailed,
            animationPaymentFailedBackground,
            animationPaymentIndicator,
            animationPaymentIndicatorTitleTextView,
            circularProgressBar,
            circularProgressBarTextView,
            circularProgressBarText2View,
            errorToastView,
            fuelingAmountIcon,
            fuelingAmountValueIcon,
            fuelingAmountValueView,
            fuelingAmountView,
            fuelingInfoTimelineSubtitleView,
            fuelingInfoTimelineTitleView,
            fuelingInfoTitle,
            fuelingInfoToolbar,
            fuelingPumpInfoTextView,
        );
    }

    /**
     * invoke keeps nothing between calls, so this single instance can be reused for every binding
     * of this layout.
     */
    companion object {
        val BINDER = FuelingInfoBindingFunction();
    }
}
