/*
 * Shows the survey details passed in through the navigation arguments as an editable list and
 * reflects the view model's state and events on screen. render works as a small state machine:
 * IdleState reads the arguments and either emits LoadFailedEvent when there are no items or moves
 * the view model to EditingState, while LoadingState and EditingState both rebuild the list and
 * enable the save button only while the details are modified. Each edit reported by an item saves
 * the scroll position, marks the details modified and sets EditingState again. Events only hide
 * the loading view and show a failure or success toast.
 */
package hu.jalbenex.core.ui.profile.survey

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as DelegationAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import app.survey.SurveySaveClickListener
import clicks.onClick
import delegates.AdapterDelegate
import app.ext.getLocalizedString
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSurveyEditBinding
import hu.jalbenex.core.domain.model.SurveyItem
import mvi.UiEvent
import mvi.getViewModel
import app.survey.EditingState
import app.survey.IdleState
import app.survey.LoadingState
import app.survey.SurveyEditFragmentArgs
import app.survey.SurveyState
import surveyitems.SurveyFooterItem
import surveyitems.SurveyItemChangeListener
import surveyitems.SurveyItemView

/**
 * Fragment that shows a list of editable survey items to the customer.
 */
open class SurveyEditFragment :
        BaseFragment<FragmentSurveyEditBinding, SurveyState, SurveyEditViewModel>(FragmentSurveyEditBinding::bind) {
    final override val layoutId = R.layout.fragment_survey_edit
    /**
     * Set in onViewCreated from the RecyclerView's own manager; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerViewLayoutManager: LinearLayoutManager
    /**
     * Scroll position taken at each modifying edit; while it is still null, render does not
     * restore any position.
     */
    var recyclerViewState: LinearLayoutManager.SavedState? = null

    private val navArgs by navArgs<SurveyEditFragmentArgs>()

    // Told when an option of a survey group is toggled.
    fun interface OptionChangeListener {
        fun onOptionChanged(position: Int, toggle: Boolean, scrollTo: Boolean)
    }

    // Told when the answers of a survey item change.
    interface SurveyOptionsListener : app.survey.SurveyListener

    final override fun createViewModel(): SurveyEditViewModel {
        return getViewModel<SurveyEditViewModel>()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)
        setBottomBarVisible(false)

        // The cast needs the layout's RecyclerView to use a LinearLayoutManager, or a
        // ClassCastException is thrown.
        recyclerViewLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager

        binding.button.onClick(SurveySaveClickListener(this))
    }

    final override fun onEvent(event: UiEvent) {
        super.onEvent(event)

        // Has no else branch, so any other event is handled only by super.onEvent.
        when (event) {
            SurveyEditViewModel.LoadFailedEvent -> {
                binding.loadingView.root.visibility = View.GONE
                // The loading view shown by the IdleState branch is hidden before the error toast
                // appears.
                binding.toast.show(getLocalizedString(2132020057, false), null, null)
            }
            SurveyEditViewModel.SaveSucceededEvent -> {
                binding.loadingView.root.visibility = View.GONE
                // Clears an error toast left by an earlier failed save before the success toast
                // shows.
                binding.toast.hide()
                binding.successToast.show(getLocalizedString(2132020061, false), null, null)
            }
            SurveyEditViewModel.SaveFailedEvent -> {
                binding.loadingView.root.visibility = View.GONE
                binding.toast.show(getLocalizedString(2132020058, false), null, null)
            }
        }
    }

    final override fun render(viewState: SurveyState) {
        when (viewState) {
            IdleState -> {
                binding.loadingView.root.visibility = View.VISIBLE

                val uiState = navArgs.surveyDetails

                // The loading view stays visible here; it is hidden by LoadFailedEvent or by a
                // later EditingState render.
                if (uiState.surveyItems == null) {
                    viewModel.emitEvent(SurveyEditViewModel.LoadFailedEvent)
                } else {
                    // Replaces the state, so a later render takes the EditingState branch.
                    viewModel.state = EditingState(uiState)
                }
                // Stays disabled until an EditingState or LoadingState render sets it from
                // isModified.
                binding.button.isEnabled = false
            }
            is LoadingState -> {
                binding.loadingView.root.visibility = View.VISIBLE

                val uiState = viewState.details

                showSurveyItems(uiState.surveyItems)
                // Restored after the adapter is replaced, so the list keeps the position saved at
                // the last edit instead of starting at the top.
                recyclerViewState?.let { recyclerViewLayoutManager.onRestoreInstanceState(it) }

                // Follows isModified even while saving, so a modified survey keeps the button
                // enabled during LoadingState.
                binding.button.isEnabled = uiState.isModified
            }
            is EditingState -> {
                val uiState = viewState.details

                showSurveyItems(uiState.surveyItems)
                recyclerViewState?.let { recyclerViewLayoutManager.onRestoreInstanceState(it) }

                binding.loadingView.root.visibility = View.GONE
                binding.button.isEnabled = uiState.isModified
            }
        }
    }

    /**
     * A null list leaves the RecyclerView and its current adapter unchanged.
     */
    fun showSurveyItems(surveyItems: List<SurveyItem>?) {
        if (surveyItems != null) {
            val footerItems = listOf(SurveyFooterItem())

            val itemChangeListener = object : SurveyItemChangeListener {
                override fun onSurveyItemChanged(position: Int, scrollTo: Boolean, isModified: Boolean) {
                    // The snapshot and the modified flag are taken only for edits; once set,
                    // isModified stays true until a successful save clears it.
                    if (isModified) {
                        // Lock position so it does not scroll to top whenever updating recyclerView.
                        recyclerViewState = recyclerViewLayoutManager.onSaveInstanceState() as LinearLayoutManager.SavedState?

                        // Enable the save button
                        val state = viewModel.state
                        // During LoadingState the row is redrawn, but the flag is not set on the
                        // state.
                        if (state is EditingState) {
                            state.details.isModified = true
                            // A new EditingState around the same modified details is assigned so
                            // the button can be enabled on the next render.
                            viewModel.state = EditingState(state.details)
                        }
                    }

                    // Redraws only the changed row rather than the whole list.
                    binding.recyclerView.adapter?.notifyItemChanged(position)

                    // Scroll to the position of the updated item.
                    if (scrollTo) {
                        // Offset 0 puts the row at the top edge of the list.
                        recyclerViewLayoutManager.scrollToPositionWithOffset(position, 0)
                    }
                }
            }

            // The second argument is true only for the last survey item, not the footer; with 3
            // items, only position 2 passes true.
            val surveyItemDelegate = AdapterDelegate<SurveyItem>(
                    2131558963,
                    { item -> item is SurveyItem },
                    { view, item, position ->
                        (view as SurveyItemView).showSurveyItem(item, position == surveyItems.lastIndex, itemChangeListener)
                    }
            )
            // The footer row has no data to bind, so its binder does nothing.
            val footerDelegate = AdapterDelegate<SurveyFooterItem>(
                    2131558962,
                    { item -> item is SurveyFooterItem },
                    { _, _, _ -> }
            )

            val adapter = DelegationAdapter(surveyItemDelegate, footerDelegate)
            binding.recyclerView.adapter = adapter
            // The footer is appended after the items, so its position equals surveyItems.size.
            adapter.items = surveyItems + footerItems
            binding.recyclerView.setHasFixedSize(true)
        }
    }
}
