/*
 * Turns an inflated station-finder layout into a MileTorDataSource by looking up each required
 * child view by its resource ID, one after another. Each lookup sits inside the previous one's
 * non-null check, and the variable id is updated before every lookup. When any view is missing,
 * control falls out of the nested ifs with id still holding the ID that failed, and that ID is
 * resolved to its resource name for the exception message. Every ID must be present, but only some
 * of the found views are passed to MileTorDataSource.
 */
package hu.jalbenex.core.ui.miletor

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ui.binding.MileTorDataSource
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreSearchEditText
import hu.jalbenex.core.ui.common.CoreSwipeRefreshLayout
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.RemoteTextView

class MileTorViewBinder : (View) -> MileTorDataSource {

    /**
     * Returns only when all twenty-one lookups succeed and the root cast at the search-bar step
     * does not fail. Otherwise it throws NullPointerException, naming the first ID in lookup order
     * that was not found. For example, if station_list and filter_list are found but
     * swipe_refresh_layout is missing, id is still R.id.swipe_refresh_layout when the loop exits.
     */
    override fun invoke(v: View): MileTorDataSource {
        // id is a var because it records the most recent lookup, and the error path after the
        // nested blocks reads it.
        var id: Int = R.id.station_list
        // ViewBindings.findChildViewById searches the views beneath v and returns null when
        // nothing matches, so each null check is where a missing view is detected.
        val stationList: RecyclerView? = ViewBindings.findChildViewById(v, id)
        if (stationList != null) {
            id = R.id.filter_list
            val filterList: RecyclerView? = ViewBindings.findChildViewById(v, id)
            if (filterList != null) {
                id = R.id.swipe_refresh_layout
                val swipeRefreshLayout: CoreSwipeRefreshLayout? = ViewBindings.findChildViewById(v, id)
                if (swipeRefreshLayout != null) {
                    id = R.id.toast
                    val toast: CoreToast? = ViewBindings.findChildViewById(v, id)
                    if (toast != null) {
                        id = R.id.info_container_view
                        // infoContainerView is only checked for presence and is not passed to
                        // MileTorDataSource. Removing it from the layout still makes invoke throw.
                        val infoContainerView: FrameLayout? = ViewBindings.findChildViewById(v, id)
                        if (infoContainerView != null) {
                            id = R.id.fab
                            val fab: FloatingActionButton? = ViewBindings.findChildViewById(v, id)
                            if (fab != null) {
                                id = R.id.space_bottom_filter
                                // spaceBottomFilter, spaceTopList, filterBarrier,
                                // filterButtonGroup and stationListGroup are likewise required but
                                // not kept.
                                val spaceBottomFilter: Space? = ViewBindings.findChildViewById(v, id)
                                if (spaceBottomFilter != null) {
                                    id = R.id.header
                                    val header: RemoteTextView? = ViewBindings.findChildViewById(v, id)
                                    if (header != null) {
                                        id = R.id.space_top_list
                                        val spaceTopList: Space? = ViewBindings.findChildViewById(v, id)
                                        if (spaceTopList != null) {
                                            id = R.id.filter_barrier
                                            val filterBarrier: Barrier? = ViewBindings.findChildViewById(v, id)
                                            if (filterBarrier != null) {
                                                id = R.id.filter_button_group
                                                val filterButtonGroup: FrameLayout? = ViewBindings.findChildViewById(v, id)
                                                if (filterButtonGroup != null) {
                                                    id = R.id.station_list_group
                                                    val stationListGroup: Group? = ViewBindings.findChildViewById(v, id)
                                                    if (stationListGroup != null) {
                                                        id = R.id.root
                                                        val root: FrameLayout? = ViewBindings.findChildViewById(v, id)
                                                        if (root != null) {
                                                            id = R.id.bottom_sheet_container
                                                            val bottomSheetContainer: FrameLayout? = ViewBindings.findChildViewById(v, id)
                                                            if (bottomSheetContainer != null) {
                                                                id = R.id.action
                                                                val action: FloatingActionButton? = ViewBindings.findChildViewById(v, id)
                                                                if (action != null) {
                                                                    id = R.id.mapFragment
                                                                    // mapFragment must exist for binding to succeed, but
                                                                    // the returned data source does not hold it.
                                                                    val mapFragment: FragmentContainerView? = ViewBindings.findChildViewById(v, id)
                                                                    if (mapFragment != null) {
                                                                        id = R.id.subtitle
                                                                        val subtitle: RemoteTextView? = ViewBindings.findChildViewById(v, id)
                                                                        if (subtitle != null) {
                                                                            id = R.id.bottom_sheet_trigger
                                                                            val bottomSheetTrigger: CoreToast? = ViewBindings.findChildViewById(v, id)
                                                                            if (bottomSheetTrigger != null) {
                                                                                id = R.id.toast_barrier
                                                                                val toastBarrier: CoreToast? = ViewBindings.findChildViewById(v, id)
                                                                                if (toastBarrier != null) {
                                                                                    id = R.id.search
                                                                                    val search: CoreSearchEditText? = ViewBindings.findChildViewById(v, id)
                                                                                    if (search != null) {
                                                                                        id = R.id.hint
                                                                                        val hint: RemoteTextView? = ViewBindings.findChildViewById(v, id)
                                                                                        if (hint != null) {
                                                                                            // The root itself becomes searchBarContainer. If v
                                                                                            // is not a ConstraintLayout, this cast throws
                                                                                            // ClassCastException instead of the missing-view
                                                                                            // exception, and it happens only after every earlier
                                                                                            // lookup has passed.
                                                                                            val searchBarContainer: ConstraintLayout = v as ConstraintLayout
                                                                                            id = R.id.search_result_list_view
                                                                                            val searchResultListView: RecyclerView? = ViewBindings.findChildViewById(v, id)
                                                                                            if (searchResultListView != null) {
                                                                                                id = R.id.search_result_list_top_shadow
                                                                                                val searchResultListTopShadow: View? = ViewBindings.findChildViewById(v, id)
                                                                                                if (searchResultListTopShadow != null) {
                                                                                                    id = R.id.search_result_list_refresh
                                                                                                    val searchResultListRefresh: CoreSwipeRefreshLayout? = ViewBindings.findChildViewById(v, id)
                                                                                                    if (searchResultListRefresh != null) {
                                                                                                        // Argument order must match the MileTorDataSource
                                                                                                        // constructor. Several arguments share a type, such
                                                                                                        // as the RecyclerViews, the CoreToasts and the
                                                                                                        // RemoteTextViews, so a swap among them would still
                                                                                                        // compile.
                                                                                                        return MileTorDataSource(searchBarContainer, stationList, filterList, swipeRefreshLayout, toast, fab, header, root, bottomSheetContainer, action, subtitle, bottomSheetTrigger, toastBarrier, search, hint, searchResultListView, searchResultListTopShadow, searchResultListRefresh)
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
        // This line is reached only when some lookup returned null. getResourceName turns the
        // stored ID into a readable name for the message.
        val missingId = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    companion object {
        /**
         * Shared instance. invoke keeps all of its state in local variables, so the same binder
         * can serve any number of inflations.
         */
        val BINDER: MileTorViewBinder = MileTorViewBinder()
    }
}
