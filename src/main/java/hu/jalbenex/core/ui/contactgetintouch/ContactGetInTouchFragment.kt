/*
 * Shows the contact form and reports how sending it goes. The e-mail field starts with the stored
 * customer's e-mail. The subject is picked from a dialog that lists every Subject by its localized
 * label, and the submit button hands the fragment to SubmitClickListener. From then on the view
 * model drives the screen: in renderViewState, LoadingState shows the overlay and SuccessState
 * toasts and leaves; in onViewEvent, FailureEvent toasts an error and any other event goes to
 * BaseFragment.
 */
package hu.jalbenex.core.ui.contactgetintouch

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.contact.ContactGetInTouchViewModel
import app.contact.ContactViewState
import app.contact.IdleState
import app.contact.LoadingState
import app.contact.SubmitClickListener
import app.contact.SuccessState
import app.ext.getLocalizedString
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import app.ui.binding.ContactGetInTouchBinding
import app.ui.callbacks2.DropdownDialog
import base.BaseFragment
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customercare.Subject
import hu.jalbenex.core.domain.model.ScreenName
import mvi.BaseViewModel
import mvi.UiEvent
import mvi.getViewModel

// The "get in touch" form: the customer writes to customer care.
class ContactGetInTouchFragment :
    BaseFragment<ContactGetInTouchBinding, ContactViewState, ContactGetInTouchViewModel>(ContactGetInTouchBinding::bind) {

    override val layoutId: Int get() = R.layout.contact_get_in_touch

    override fun createViewModel(): ContactGetInTouchViewModel = getViewModel<ContactGetInTouchViewModel>()

    /**
     * Returns the binding as whatever binding type the caller asks for. The cast is unchecked, so
     * a wrong type fails with ClassCastException where the result is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> requireBinding(): T = binding as T

    /**
     * The same unchecked cast, applied to the view model.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseViewModel<*>> viewModel(): T = viewModel as T

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        // With no customer or no e-mail, the field stays empty.
        binding.content.emailInput.setText(viewModel.persistentDataSource.customer?.email.orEmpty())
        // The subject is one of the subjects customer care takes, picked from a list
        binding.content.subjectInput.setOnEditTextClickListener {
            DropdownDialog(requireContext(), Subject.values(), null, null).apply {
                itemLabelProvider = { getLocalizedString(it.stringResource, false) }
                // The field holds the localized label text, not the Subject constant.
                onItemSelected = { binding.content.subjectInput.setText(getLocalizedString(it.stringResource, false)) }
                show(true)
            }
        }
        binding.content.submitButton.setOnClickListener(SubmitClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.CONTACT)
    }

    override fun renderViewState(viewState: ContactViewState) {
        // Only LoadingState shows the overlay; every other state, idle included, hides it.
        binding.loadingView.root.isVisible = viewState == LoadingState
        if (viewState == SuccessState) {
            binding.content.toast.show(R.string.message_sent_successfully, null, null)
            // After the success toast, going back one step closes the form.
            findNavController().navigateUp()
        }
    }

    override fun onViewEvent(event: UiEvent) {
        when (event) {
            ContactGetInTouchViewModel.FailureEvent -> binding.content.toast.show(R.string.something_went_wrong, null, null)
            else -> super.onViewEvent(event)
        }
    }
}
