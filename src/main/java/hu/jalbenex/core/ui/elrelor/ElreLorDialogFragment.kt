/*
 * Shows a rating dialog where the user picks a rating, selects a limited number of reasons, and
 * then sees a thank-you panel. On creation it logs a visibility event and asks the view model for
 * metadata. Each slider value goes to the view model, and the states it emits drive renderState.
 * On Loaded, renderState rebuilds the reason buttons and keeps the selection in radioButtons,
 * capped by maxAnswerCount. Each localized view stores its untranslated key as a tag under
 * entry_string_key, which getReasonTag reads back.
 */
package hu.jalbenex.core.ui.elrelor

import analytics.events.TransactionEventOne
import analytics.events.TransactionEventThree
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.core.CoreApplication
import app.di.getTranslation
import app.di.rippleBackground
import app.ext.getLocalizedStringByKey
import app.ext.trackScreenView
import mvi.MviFragment
import clicks.onClick
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.elrelor.RMSChoiceOption
import hu.jalbenex.core.databinding.FragmentElreLorDialogBinding
import hu.jalbenex.core.domain.model.RatingReasonItem
import hu.jalbenex.core.domain.model.ScreenName
import mvi.CoreViewModelProvider
import mvi.UiEvent
import elrelor.LoadFailed
import elrelor.ElreLorArgs
import elrelor.ElreLorSubmitListener
import elrelor.ElreLorViewModel
import elrelor.ElreLorViewState
import shape.FractionSize

class ElreLorDialogFragment : MviFragment<FragmentElreLorDialogBinding, ElreLorViewState, ElreLorViewModel>(FragmentElreLorDialogBinding::bind) {

    override val layoutId = R.layout.fragment_rate_my_shopping_dialog

    override fun onDialogReady(dialog: Dialog) {
        // The safe calls mean the close icon gets its listener only if the binding already exists
        // when the dialog is ready.
        _binding?.closeImageView?.onClick {
            dialog.dismiss()
        }
    }

    val navArgs: ElreLorArgs by navArgs()

    // Reason buttons currently selected by the user
    val radioButtons = mutableSetOf<RadioButton>()
    /**
     * Upper limit on selected reasons, replaced on each Loaded render; while it is zero, no reason
     * can be selected.
     */
    var maxAnswerCount = 0
    /**
     * Last final slider value; null until the slider reports one.
     */
    var pendingSelectedCount: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.analyticsManager.logEvent(TransactionEventThree("rate_my_shopping_visible", navArgs.transactionId))
        viewModel.loadMetadata()

        // Only the final value is forwarded, so the view model receives one rating per slider
        // gesture.
        binding.includedRate.elreLorSlider.setFinalValueSelectedListener { value ->
            pendingSelectedCount = value
            viewModel.onRatingSelected(value)
        }

        binding.includedThankYou.closeButton.onClick { dismiss() }

        binding.touchOutsideView.onClick { dismiss() }

        binding.includedRate.outsideOverlayView.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            binding.includedRate.additionalInputEditText.clearFocus()
        }
        // Asking the parent not to intercept lets the nested scroll view keep the gesture;
        // returning false leaves normal touch handling running.
        binding.includedRate.outsideOverlayView.setOnTouchListener { _, _ ->
            binding.includedRate.outsideOverlayView.parent.requestDisallowInterceptTouchEvent(true)

            false
        }
    }

    /**
     * Every branch sets the same five view properties, so no visibility or enabled flag carries
     * over from an earlier state.
     */
    override fun renderState(state: ElreLorViewState) = when (state) {
        ElreLorViewState.Idle -> {
            binding.loadingView.isVisible = false
            binding.includedRate.root.isVisible = true
            binding.includedRate.submitButton.isEnabled = false
            binding.includedRate.reasonContainer.isVisible = false
            binding.includedThankYou.root.isVisible = false
        }
        is ElreLorViewState.Loading -> {
            binding.loadingView.isVisible = true
            binding.includedRate.root.isVisible = true
            binding.includedRate.submitButton.isEnabled = false
            binding.includedRate.reasonContainer.isVisible = false
            binding.includedThankYou.root.isVisible = false
        }
        is ElreLorViewState.Loaded -> {
            binding.includedRate.reasonTitle.apply {
                text = requireContext().getTranslation(state.data.title, false)
                // The tag keeps the untranslated key, so code reading it through getReasonTag gets
                // the key rather than the displayed text.
                setTag(R.id.entry_string_key, state.data.title)
            }

            maxAnswerCount = state.data.maxAnswerCount
            val reasonItems = state.data.options.map { option: RMSChoiceOption -> RatingReasonItem(option.viewTextKey) }
            // The fallback is the resource's entry name, which is a key; it is resolved into text
            // at the hint assignment below.
            val additionalInputPlaceholder = state.data.additionalInputPlaceholder ?: resources.getResourceEntryName(R.string.rate_my_shopping_other_answer_placeholder)

            // The old buttons are removed and rebuilt below, so stale references must not count
            // toward the cap.
            radioButtons.clear()

            binding.includedRate.flexboxLayout.removeAllViews()
            reasonItems.forEach { reasonItem: RatingReasonItem ->
                val radioButton = layoutInflater.inflate(R.layout.view_rate_my_shopping_radio_button, binding.includedRate.flexboxLayout, false) as RadioButton

                radioButton.text = requireContext().getTranslation(reasonItem.strId, false)
                radioButton.setTag(R.id.entry_string_key, reasonItem.strId)
                radioButton.onClick {
                    // Toggles membership under the cap: with maxAnswerCount 2 and two buttons
                    // selected, tapping a third fails to remove it, 2 < 2 is false, so it stays
                    // unselected; tapping a selected button removes it.
                    if (!radioButtons.remove(radioButton) && radioButtons.size < maxAnswerCount) {
                        radioButtons.add(radioButton)
                    }
                    // Derives the checked state from set membership, overriding whatever state the
                    // click itself left on the button.
                    radioButton.isChecked = radioButton in radioButtons
                }

                if (resources.getBoolean(R.bool.elreLorRipple)) {
                    radioButton.background = rippleBackground(requireContext(), FractionSize(0.1F), 14)
                }

                binding.includedRate.flexboxLayout.addView(radioButton)
            }
            binding.includedRate.additionalInputEditText.hint = getLocalizedStringByKey(additionalInputPlaceholder)
            binding.includedRate.additionalInputEditText.setTag(R.id.entry_string_key, additionalInputPlaceholder)

            binding.loadingView.isVisible = false
            binding.includedRate.root.isVisible = true
            binding.includedRate.submitButton.isEnabled = true
            binding.includedRate.reasonContainer.isVisible = true
            binding.includedThankYou.root.isVisible = false

            // The listener is replaced on every Loaded render, so it always receives the latest
            // state.
            binding.includedRate.submitButton.onClick(ElreLorSubmitListener(this, state))
        }
        is ElreLorViewState.Submitted -> {
            binding.loadingView.isVisible = false
            binding.includedRate.root.isVisible = false
            binding.includedRate.submitButton.isEnabled = false
            binding.includedRate.reasonContainer.isVisible = false
            binding.includedThankYou.root.isVisible = true
            binding.includedThankYou.content.text = requireContext().getTranslation(state.text, false)
        }
    }

    override fun onEvent(event: UiEvent) {
        when (event) {
            is LoadFailed -> {
                // Dismissing here also runs onDismiss, so a failed load still logs the close
                // event.
                dialog?.dismiss()
            }
            else -> Unit
        }
    }

    override fun createViewModel(): ElreLorViewModel {
        // Throws if the context is null or the application is not a CoreApplication.
        val viewModelFactory = (context?.applicationContext as? CoreApplication)
            ?.let { it.appComponent.viewModelFactory() }
            ?: throw IllegalStateException(
                "${CoreViewModelProvider::class.simpleName} should not be used without an Application that inherits from CoreApplication",
            )
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[ElreLorViewModel::class]
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Fires on every dismissal path: the close icon, the thank-you button, an outside tap, or
        // a failed load.
        viewModel.analyticsManager.logEvent(TransactionEventOne("rate_my_shopping_close", navArgs.transactionId))
        trackScreenView(ScreenName.DASHBOARD)
    }

    override fun onResume() {
        super.onResume()

        // Marks the popup as the current screen on each resume; onDismiss switches the tracked
        // screen back to the dashboard.
        trackScreenView(ScreenName.RATE_MY_SHOPPING_POPUP)
    }

    companion object {

        /**
         * The cast throws if the view has no String tag under entry_string_key, so only views
         * tagged in renderState should be passed.
         */
        fun getReasonTag(view: View): String = view.reasonTag

        /**
         * Without the rename, the property getter would compile to the same JVM signature as
         * getReasonTag(View) and clash with it.
         */
        @get:JvmName("readReasonTag")
        private val View.reasonTag: String
            get() = getTag(R.id.entry_string_key) as String
    }
}
