/*
 * Builds a MileTorFilterBinding for the station filter screen by finding each child view by
 * resource id and passing the found views to the binding's constructor. Every lookup goes through
 * requireChildView, so a layout that lacks any of these ids fails the whole bind with a
 * NullPointerException naming that id, instead of producing a binding with null fields. The root
 * view is cast to ConstraintLayout, so a layout with any other root type throws
 * ClassCastException.
 */
package hu.jalbenex.core.ui.miletor.filter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.MileTorFilterBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.ui.common.CoreSeekBar
import hu.jalbenex.core.ui.common.CoreSwipeRefreshLayout
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.common.RemoteTextView

/**
 * Implements the (View) -> MileTorFilterBinding function type, so this singleton can be passed
 * anywhere that expects a binding factory.
 */
object MileTorFilterBinder : (View) -> MileTorFilterBinding {
    /**
     * Lookups run in order and stop at the first missing id, so later ids are never checked in a
     * failing layout.
     */
    override fun invoke(view: View): MileTorFilterBinding {
        val searchField =
            view.requireChildView<CoreEditText>(R.id.mileTorSearchField)
        val searchAppBar =
            view.requireChildView<CoreToast>(R.id.mileTorSearchAppBar)
        val flexibleBottomSpace =
            view.requireChildView<View>(R.id.mileTorSearchFlexibleBottomSpace)
        val contentLayout =
            view.requireChildView<ConstraintLayout>(R.id.mileTorSearchContentLayout)
        val statesNestedScrollView =
            view.requireChildView<NestedScrollView>(R.id.mileTorSearchStatesNestedScrollView)
        val fuelsList =
            view.requireChildView<RecyclerView>(R.id.mileTorSearchFuelsList)
        val servicesList =
            view.requireChildView<RecyclerView>(R.id.mileTorSearchServicesList)
        val distanceIndicator =
            view.requireChildView<RemoteTextView>(R.id.mileTorSearchDistanceIndicator)
        val distanceTextView =
            view.requireChildView<RemoteTextView>(R.id.mileTorSearchDistance)
        val distanceSeekBar =
            view.requireChildView<CoreSeekBar>(R.id.mileTorSearchDistanceSeekBar)
        val brandsList =
            view.requireChildView<RecyclerView>(R.id.mileTorSearchBrandsList)
        val brandsLabel =
            view.requireChildView<RemoteTextView>(R.id.mileTorSearchBrandsLabel)
        val emptyTextView =
            view.requireChildView<RemoteTextView>(R.id.mileTorSearchEmptyTextView)
        val appBar =
            view.requireChildView<CoreToolbar>(R.id.mileTorSearchToolbar)
        val progressBar =
            view.requireChildView<CoreSwipeRefreshLayout>(R.id.mileTorSearchProgressBar)
        val acceptButton =
            view.requireChildView<CoreButton>(R.id.mileTorSearchConfirmation)
        // Arguments are positional and must follow the constructor's parameter order. The three
        // RecyclerViews share a type, so swapping fuelsList and brandsList would still compile but
        // would bind the wrong lists.
        return MileTorFilterBinding(
            view as ConstraintLayout,
            searchField,
            searchAppBar,
            contentLayout,
            fuelsList,
            servicesList,
            distanceSeekBar,
            brandsList,
            emptyTextView,
            appBar,
            progressBar,
            acceptButton
        )
    }
}

// Looks up a required child view and fails with its resource name when it is missing.
private fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
