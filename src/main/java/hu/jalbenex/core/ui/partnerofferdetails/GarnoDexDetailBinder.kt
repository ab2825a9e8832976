/*
 * Turns an inflated partner offer detail view into a FragmentGarnoDexDetailBinding. It looks up
 * each required child view by numeric id in a fixed order and passes the found views to the
 * binding's constructor. Before every lookup a single local id is set to the id about to be
 * searched. When any lookup returns null, control drops out of the nested checks to one throw that
 * reports that id's resource name. The companion object holds a ready instance that also acts as a
 * one-argument function from View to the binding.
 */
package hu.jalbenex.core.ui.partnerofferdetails

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FragmentGarnoDexDetailBinding
import app.ui.binding.LoadingViewBinding
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.common.RemoteTextView
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.viewbinding.ViewBindings

/**
 * Binds the partner offer detail layout; the first missing view is reported by its resource name.
 */
class GarnoDexDetailBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<View, FragmentGarnoDexDetailBinding> {

    /**
     * Each success path ends at the single return below, so the method either returns a complete
     * binding or throws; it never returns a partial one. A view that exists but has a different
     * class than its cast fails with ClassCastException instead of the NullPointerException at the
     * end.
     */
    override fun invoke(p0: View): FragmentGarnoDexDetailBinding {
        // id is overwritten just before each findChildViewById call and never after it, so when a
        // lookup fails the value still names the view that was missing, not one further down the
        // list.
        var id = 2131362204
        // ViewBindings.findChildViewById searches the descendants of p0 through its children, not
        // p0 itself, and returns null when p0 is not a ViewGroup; in that case this first lookup
        // fails and the message reports this first id.
        val bannerImage = ViewBindings.findChildViewById<View>(p0, 2131362204) as ImageView?
        if (bannerImage != null) {
            // Worked case: the banner image is found, then this lookup returns null; id now holds
            // 2131362206, the if fails, every remaining lookup is skipped and the final throw
            // names 2131362206.
            id = 2131362206
            // Presence-only check: the view must exist, but the cast result is discarded and
            // nothing from it reaches the binding.
            if (ViewBindings.findChildViewById<View>(p0, 2131362206) as RemoteTextView? != null) {
                id = 2131362207
                // The nullable cast lets a missing view become null and fail the next check, while
                // a found view of another class throws at the cast itself.
                val bannerLeftView = ViewBindings.findChildViewById<View>(p0, 2131362207) as ConstraintLayout?
                if (bannerLeftView != null) {
                    id = 2131362210
                    // Kotlin smart-casts this value to non-null inside the following if, so the
                    // return below can pass it without further checks.
                    val bannerLeftText = ViewBindings.findChildViewById<View>(p0, 2131362210) as RemoteTextView?
                    if (bannerLeftText != null) {
                        id = 2131362286
                        // Cast to CoreButton; only views of that class or its subclasses pass,
                        // anything else throws at the cast.
                        val cancelButton = ViewBindings.findChildViewById<View>(p0, 2131362286) as CoreButton?
                        if (cancelButton != null) {
                            id = 2131362291
                            // A ConstraintLayout Barrier is required here but only checked for
                            // presence; it is not handed to the binding.
                            if (ViewBindings.findChildViewById<View>(p0, 2131362291) as Barrier? != null) {
                                id = 2131362470
                                // Typed as FrameLayout, so the view under this id must be a
                                // FrameLayout or a subclass of it.
                                val bottomContainer = ViewBindings.findChildViewById<View>(p0, 2131362470) as FrameLayout?
                                if (bottomContainer != null) {
                                    id = 2131362499
                                    val discountImage = ViewBindings.findChildViewById<View>(p0, 2131362499) as ImageView?
                                    if (discountImage != null) {
                                        id = 2131362500
                                        // Cast only to ViewGroup, so any container class under
                                        // this id passes, and the binding receives it as that
                                        // general type.
                                        val detailsContainer = ViewBindings.findChildViewById<View>(p0, 2131362500) as ViewGroup?
                                        if (detailsContainer != null) {
                                            id = 2131362584
                                            // Cast to a plain TextView, unlike the neighbouring
                                            // text lookups that expect RemoteTextView.
                                            val countTextView = ViewBindings.findChildViewById<View>(p0, 2131362584) as TextView?
                                            if (countTextView != null) {
                                                id = 2131362585
                                                // Another ViewGroup-typed container; as above, any
                                                // layout class is accepted.
                                                val expiryDatesContainer = ViewBindings.findChildViewById<View>(p0, 2131362585) as ViewGroup?
                                                if (expiryDatesContainer != null) {
                                                    id = 2131362586
                                                    // RemoteTextView is the type most text lookups in
                                                    // this method expect; a plain TextView under this id
                                                    // would fail the cast.
                                                    val discountLabel = ViewBindings.findChildViewById<View>(p0, 2131362586) as RemoteTextView?
                                                    if (discountLabel != null) {
                                                        id = 2131362587
                                                        val expiryDatesLabel = ViewBindings.findChildViewById<View>(p0, 2131362587) as TextView?
                                                        if (expiryDatesLabel != null) {
                                                            id = 2131362588
                                                            val giveMeTitleText =
                                                                ViewBindings.findChildViewById<View>(p0, 2131362588) as RemoteTextView?
                                                            if (giveMeTitleText != null) {
                                                                id = 2131362725
                                                                // First of two CoreToast lookups; the second comes
                                                                // near the end, and both go to the binding.
                                                                val infoToast = ViewBindings.findChildViewById<View>(p0, 2131362725) as CoreToast?
                                                                if (infoToast != null) {
                                                                    id = 2131362736
                                                                    // Presence-only ImageView check between stored
                                                                    // views; removing it would let the layout lack this
                                                                    // view without any error.
                                                                    if (ViewBindings.findChildViewById<View>(p0, 2131362736) as ImageView? != null) {
                                                                        id = 2131363045
                                                                        // Looked up as a plain View because it is not stored
                                                                        // directly; the next step wraps it in its own
                                                                        // binding.
                                                                        val loadingView = ViewBindings.findChildViewById<View>(p0, 2131363045) as View?
                                                                        if (loadingView != null) {
                                                                            // The non-null cast to FrameLayout throws
                                                                            // ClassCastException if the found view is any other
                                                                            // class. The binding receives this nested
                                                                            // LoadingViewBinding wrapper, not the raw view.
                                                                            val loadingViewBinding =
                                                                                LoadingViewBinding(
                                                                                    loadingView as FrameLayout
                                                                                )
                                                                            // Second CoreButton lookup; it shares a type with
                                                                            // the earlier one, so swapping the two in the
                                                                            // constructor call would still compile.
                                                                            id = 2131363304
                                                                            val okayButton =
                                                                                ViewBindings.findChildViewById<View>(p0, 2131363304) as CoreButton?
                                                                            if (okayButton != null) {
                                                                                id = 2131363477
                                                                                // Stored; the lookup just after it uses the same
                                                                                // class but is only checked for presence.
                                                                                val personalizedAlertText =
                                                                                    ViewBindings.findChildViewById<View>(p0, 2131363477) as RemoteTextView?
                                                                                if (personalizedAlertText != null) {
                                                                                    id = 2131363478
                                                                                    // Presence-only RemoteTextView check; its result is
                                                                                    // dropped.
                                                                                    if (ViewBindings.findChildViewById<View>(p0, 2131363478) as RemoteTextView? != null) {
                                                                                        id = 2131363479
                                                                                        // Found as a ConstraintLayout and stored; the views
                                                                                        // checked next are not searched inside it but under
                                                                                        // p0, like every other lookup here.
                                                                                        val personalizedAlertContainer =
                                                                                            ViewBindings.findChildViewById<View>(p0, 2131363479) as ConstraintLayout?
                                                                                        if (personalizedAlertContainer != null) {
                                                                                            id = 2131363480
                                                                                            val personalizedAlertIcon =
                                                                                                ViewBindings.findChildViewById<View>(p0, 2131363480) as RemoteTextView?
                                                                                            if (personalizedAlertIcon != null) {
                                                                                                id = 2131363514
                                                                                                // Stored ImageView; it precedes three presence-only
                                                                                                // checks and one stored container.
                                                                                                val qrButtonImage =
                                                                                                    ViewBindings.findChildViewById<View>(p0, 2131363514) as ImageView?
                                                                                                if (qrButtonImage != null) {
                                                                                                    id = 2131363515
                                                                                                    // Presence-only ConstraintLayout check; together
                                                                                                    // with the two RemoteTextView checks that follow,
                                                                                                    // these views must exist but are not reachable
                                                                                                    // through the binding.
                                                                                                    if (ViewBindings.findChildViewById<View>(p0, 2131363515) as ConstraintLayout? != null) {
                                                                                                        id = 2131363517
                                                                                                        if (ViewBindings.findChildViewById<View>(p0, 2131363517) as RemoteTextView? != null) {
                                                                                                            id = 2131363519
                                                                                                            val qrCodeButtonContainer =
                                                                                                                ViewBindings.findChildViewById<View>(p0, 2131363519) as ConstraintLayout?
                                                                                                            if (qrCodeButtonContainer != null) {
                                                                                                                id = 2131363521
                                                                                                                if (ViewBindings.findChildViewById<View>(p0, 2131363521) as RemoteTextView? != null) {
                                                                                                                    // The root cast is non-null and unchecked: a root of
                                                                                                                    // any class other than ConstraintLayout throws
                                                                                                                    // ClassCastException here, and id plays no part in
                                                                                                                    // that error. It runs only after the lookups above
                                                                                                                    // succeeded, which already required p0 to be a
                                                                                                                    // ViewGroup.
                                                                                                                    val rootView = p0 as ConstraintLayout
                                                                                                                    // id is reassigned after the root cast, so a missing
                                                                                                                    // ScrollView, which is required but not kept, is
                                                                                                                    // reported under this id rather than the previous
                                                                                                                    // one.
                                                                                                                    id = 2131363650
                                                                                                                    if (ViewBindings.findChildViewById<View>(p0, 2131363650) as ScrollView? != null) {
                                                                                                                        id = 2131363712
                                                                                                                        val shortDescriptionText =
                                                                                                                            ViewBindings.findChildViewById<View>(p0, 2131363712) as RemoteTextView?
                                                                                                                        if (shortDescriptionText != null) {
                                                                                                                            id = 2131363857
                                                                                                                            // Second CoreToast, found after the text view above;
                                                                                                                            // stored along with the first.
                                                                                                                            val stackedToast =
                                                                                                                                ViewBindings.findChildViewById<View>(p0, 2131363857) as CoreToast?
                                                                                                                            if (stackedToast != null) {
                                                                                                                                id = 2131364068
                                                                                                                                // Last lookup: once the toolbar is found, every
                                                                                                                                // required view has been confirmed and the binding
                                                                                                                                // is built; the toolbar itself is not stored.
                                                                                                                                if (ViewBindings.findChildViewById<View>(p0, 2131364068) as CoreToolbar? != null) {
                                                                                                                                    // Arguments are positional and several neighbours
                                                                                                                                    // share a class (RemoteTextView, CoreToast,
                                                                                                                                    // CoreButton, ConstraintLayout). A swap would still
                                                                                                                                    // compile but bind views to the wrong fields, so
                                                                                                                                    // keep this order matched to the constructor's
                                                                                                                                    // parameters.
                                                                                                                                    return FragmentGarnoDexDetailBinding(
                                                                                                                                        rootView,
                                                                                                                                        bannerImage,
                                                                                                                                        bannerLeftView,
                                                                                                                                        bannerLeftText,
                                                                                                                                        cancelButton,
                                                                                                                                        bottomContainer,
                                                                                                                                        discountImage,
                                                                                                                                        detailsContainer,
                                                                                                                                        countTextView,
                                                                                                                                        expiryDatesContainer,
                                                                                                                                        discountLabel,
                                                                                                                                        expiryDatesLabel,
                                                                                                                                        giveMeTitleText,
                                                                                                                                        infoToast,
                                                                                                                                        loadingViewBinding,
                                                                                                                                        okayButton,
                                                                                                                                        personalizedAlertText,
                                                                                                                                        personalizedAlertContainer,
                                                                                                                                        personalizedAlertIcon,
                                                                                                                                        qrButtonImage,
                                                                                                                                        qrCodeButtonContainer,
                                                                                                                                        rootView,
                                                                                                                                        shortDescriptionText,
                                                                                                                                        stackedToast
                                                                                                                                    )
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of a failed check. getResourceName turns the numeric id into
        // its full resource name for the message and itself throws Resources.NotFoundException if
        // the id is not defined in p0's resources.
        throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(id))
    }

    /**
     * The companion's single binder is created once, when the companion is first initialized, and
     * reused by every caller.
     */
    companion object {
        /**
         * Arity 1 matches invoke's one View parameter; owner, name, signature and flags are handed
         * to FunctionReferenceImpl as reference metadata and are not read by invoke.
         */
        val Binder = GarnoDexDetailBinder(
            1,
            FragmentGarnoDexDetailBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lhu/jalbenex/core/databinding/FragmentGarnoDexDetailBinding;",
            0
        )
    }
}
