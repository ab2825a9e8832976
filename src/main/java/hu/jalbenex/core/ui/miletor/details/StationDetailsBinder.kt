/*
 * Builds a typed view binding for the station details screen from an already inflated root view.
 * Every required view is looked up by ID, and a missing one raises a NullPointerException that
 * carries the resource name. The lookups run in two scopes. Views inside the detailsLayout child
 * are collected into a StationDetailsContentBinding, and views directly under the root are
 * resolved afterwards. Both scopes are then combined into the FragmentStationDetailsBinding that
 * is returned. The object holds no state, so the single instance can be passed wherever a (View)
 * -> FragmentStationDetailsBinding function is expected.
 */
package hu.jalbenex.core.ui.miletor.details

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import app.ui.binding.FragmentStationDetailsBinding
import app.ui.binding.StationDetailsContentBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreTabLayout
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.common.RemoteTextView

object StationDetailsBinder : (View) -> FragmentStationDetailsBinding {

    /**
     * The view passed in must be the root of the station details layout and must be a
     * ConstraintLayout, because the return statement casts it. The cast runs only after every
     * lookup has succeeded, so a missing view is reported before a wrong root type.
     */
    override fun invoke(view: View): FragmentStationDetailsBinding {
        // detailsLayout is resolved first because every lookup in the run block below searches
        // only inside it. A view with the same ID elsewhere under the root can't be picked up by
        // those lookups. The error message uses the full resource name, in the form
        // package:id/detailsLayout.
        val view1 = ViewBindings.findChildViewById<View>(view, R.id.detailsLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.detailsLayout)
            )

        // The run block evaluates to its last expression, the content binding. The lookups run in
        // source order and the first missing view throws, so the views after it are never checked.
        val content = run {
            // The identifier and the ID keep the spelling adress, which has to match the layout
            // resource.
            val adress = ViewBindings.findChildViewById<TextView>(view1, R.id.adress)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view1.resources.getResourceName(R.id.adress)
                )

            val closeButton = ViewBindings.findChildViewById<ImageView>(view1, R.id.closeButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view1.resources.getResourceName(R.id.closeButton)
                )

            // Only checked for presence; not kept in the binding.
            val constraintLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view1, R.id.constraintLayout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view1.resources.getResourceName(R.id.constraintLayout)
                    )

            val distance = ViewBindings.findChildViewById<TextView>(view1, R.id.distance)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view1.resources.getResourceName(R.id.distance)
                )

            // Unlike the plain TextView lookups around it, this one is typed as RemoteTextView, so
            // the layout must declare that class under this ID.
            val directionButton =
                ViewBindings.findChildViewById<RemoteTextView>(view1, R.id.directionButton)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view1.resources.getResourceName(R.id.directionButton)
                    )

            val divider = ViewBindings.findChildViewById<TextView>(view1, R.id.divider)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view1.resources.getResourceName(R.id.divider)
                )

            val onVacation = ViewBindings.findChildViewById<TextView>(view1, R.id.onVacation)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view1.resources.getResourceName(R.id.onVacation)
                )

            val divider2 = ViewBindings.findChildViewById<View>(view1, R.id.divider2)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view1.resources.getResourceName(R.id.divider2)
                )

            val openingHoursBox = ViewBindings.findChildViewById<LinearLayout>(view1, R.id.openingHoursBox)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view1.resources.getResourceName(R.id.openingHoursBox)
                )

            val openingHoursTextLayout =
                ViewBindings.findChildViewById<FrameLayout>(view1, R.id.openingHoursTextLayout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view1.resources.getResourceName(R.id.openingHoursTextLayout)
                    )

            val openingHoursTimestamp =
                ViewBindings.findChildViewById<TextView>(view1, R.id.openingHoursTimestamp)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view1.resources.getResourceName(R.id.openingHoursTimestamp)
                    )

            val openingHoursValue =
                ViewBindings.findChildViewById<TextView>(view1, R.id.openingHoursValue)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view1.resources.getResourceName(R.id.openingHoursValue)
                    )

            // The refresh indicator is a Lottie animation view, and it is stored in the content
            // binding like the other views.
            val refreshingIndicator =
                ViewBindings.findChildViewById<LottieAnimationView>(view1, R.id.refreshingIndicator)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view1.resources.getResourceName(R.id.refreshingIndicator)
                    )

            val textView = ViewBindings.findChildViewById<TextView>(view1, R.id.textView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view1.resources.getResourceName(R.id.textView)
                )

            // Only checked for presence; not kept in the binding.
            val tileView = ViewBindings.findChildViewById<Barrier>(view1, R.id.tagView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view1.resources.getResourceName(R.id.tagView)
                )

            val tabLayout = ViewBindings.findChildViewById<CoreTabLayout>(view1, R.id.tabLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view1.resources.getResourceName(R.id.tabLayout)
                )

            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view1, R.id.viewPager)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view1.resources.getResourceName(R.id.viewPager)
                )

            // The arguments are positional, so their order must follow the constructor's parameter
            // order exactly. The constraintLayout and tagView lookups are left out. The cast can't
            // fail here: if detailsLayout were not a ViewGroup, the first lookup on it would
            // already have returned null and thrown.
            StationDetailsContentBinding(
                view1 as ViewGroup,
                adress,
                closeButton,
                distance,
                directionButton,
                divider,
                onVacation,
                divider2,
                openingHoursBox,
                openingHoursTextLayout,
                openingHoursTimestamp,
                openingHoursValue,
                refreshingIndicator,
                textView,
                tabLayout,
                viewPager
            )
        }
        // Root-level lookups run only after the whole content block has succeeded, so a missing
        // view inside detailsLayout is reported first.
        val details = ViewBindings.findChildViewById<LinearLayout>(view, R.id.details)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.details)
            )
        // Only checked for presence; not kept in the binding.
        val overlayContainer = ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.overlayContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.overlayContainer)
            )
        // Only checked for presence; not kept in the binding.
        val overlayFragmentHost = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.overlayFragmentHost)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.overlayFragmentHost)
            )
        val toolbar = ViewBindings.findChildViewById<CoreToolbar>(view, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.toolbar)
            )
        // Only details and toolbar are kept from the root-level views. The overlay container and
        // host are verified above but are not part of the returned binding.
        return FragmentStationDetailsBinding(
            rootView = view as ConstraintLayout,
            content = content,
            details = details,
            toolbar = toolbar
        )
    }
}
