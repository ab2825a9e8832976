/*
 * Shows the change-password screen and turns view-model states and one-off events into UI changes.
 * render shows the full-screen loading overlay while a submission is in progress and hides it when
 * idle. onEvent reacts to error, wrong-current-password and success events. Leaving the screen
 * sets a result under KEY_CHANGE_PASSWORD_RESULT_REQUEST: the back callback sets -1, and a success
 * sets 0.
 */
package hu.jalbenex.core.ui.profile.password

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import base.BaseFragment

import app.password.change.ChangePasswordState
import app.password.change.ChangePasswordStateIdle
import app.password.change.ChangePasswordStateSubmitting
import app.password.change.ChangePasswordViewModel

import app.ui.click.FragmentClickListener

import app.core.CoreApplication

import app.ext.getLocalizedString
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.trackScreenView

import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentChangePasswordBinding
import hu.jalbenex.core.domain.model.ScreenName

import mvi.BaseViewModel
import mvi.UiEvent
import mvi.ViewModelInjector
import mvi.ViewModelScope

import viewutil.bindClick

class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding, ChangePasswordState, BaseViewModel<ChangePasswordState>>(ChangePasswordBinder.INSTANCE) {
    override val layoutId: Int get() = R.layout.fragment_change_password
    /**
     * The `as?` cast yields null for a missing context or a non-CoreApplication instead of
     * failing. So a missing context, a wrong application type and a null factory all end in the
     * same IllegalStateException.
     */
    override fun createViewModel(): BaseViewModel<ChangePasswordState> {
        val scope: ViewModelScope = ViewModelScope.Fragment
        val injectorClass = ViewModelInjector::class
        val application = context?.applicationContext as? CoreApplication
        if (application != null) {
            val factory = application.injector.viewModelFactory
            if (factory != null) {
                // scope is fixed to Fragment just above, so only the first branch runs and the
                // view model is stored in this fragment's viewModelStore.
                val provider = when (scope) {
                    ViewModelScope.Fragment ->
                        ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The provider returns the instance already in the store when there is one, so the
                // same view model survives configuration changes.
                return provider[ChangePasswordViewModel::class.java]
            }
        }
        throw IllegalStateException(
            "${injectorClass.simpleName} should not be used without an Application that inherits from CoreApplication"
        )
    }
    /**
     * Only these two state types change the overlay. A state of any other type leaves it as it
     * was.
     */
    override fun render(state: ChangePasswordState) {
        when (state) {
            is ChangePasswordStateSubmitting -> onSubmitting()
            is ChangePasswordStateIdle -> onIdle()
        }
    }
    override fun onEvent(event: UiEvent) {
        super.onEvent(event)
        when (event) {
            is ChangePasswordViewModel.ChangePasswordErrorAction -> onShowAccountManagerErrorAction()
            is ChangePasswordViewModel.ChangePasswordInvalidCredentialsAction -> onInvalidCredentialsAction()
            is ChangePasswordViewModel.ChangePasswordSuccessAction -> finishChangePassword()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, the callback is active only while the fragment is at
        // least started and is removed on destroy. It sets result -1 before popping the back
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setFragmentResult(
                    "KEY_CHANGE_PASSWORD_RESULT_REQUEST",
                    bundleOf("KEY_CHANGE_PASSWORD_RESULT" to -1)
                )
                findNavController().popBackStack()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.CHANGE_PASSWORD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)
        setBottomBarVisible(false)
        binding.nextButton.bindClick(FragmentClickListener(this, 1))
    }
    private fun onShowAccountManagerErrorAction() {
        binding.fallbackToast.show(R.string.account_manager_error_message, null, null)
    }
    private fun onSubmitting() {
        binding.fullScreenLoadingView.root.visibility = View.VISIBLE
    }

    private fun onIdle() {
        binding.fullScreenLoadingView.root.visibility = View.GONE
    }

    private fun onInvalidCredentialsAction() {
        binding.existingPassword.setError(
            getLocalizedString(R.string.change_password_invalid_current_password_error, false)
        )
        binding.existingPassword.setCoreErrorState(false)
    }

    /**
     * onBackPressed goes to the newest enabled back callback. If that is the one from onCreate, it
     * sets -1 and pops the back stack before the next line sets 0 under the same key. A started
     * listener receives each result as it is set. Otherwise, the later value replaces the pending
     * one.
     */
    private fun finishChangePassword() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
        setFragmentResult("KEY_CHANGE_PASSWORD_RESULT_REQUEST", bundleOf("KEY_CHANGE_PASSWORD_RESULT" to 0))
    }
}
