/*
 * Drives the screen shown after signup. It obtains its view model from the CoreApplication's
 * component, receives its dependencies by injection before creation finishes, and switches the
 * copy to the migrated-customer variant when a remote flag and the stored customer both allow it.
 * render maps each signup state to the visibility of the action button and the loading view.
 * Entering the loading state also starts the load on the view model. Errors arrive as UI events
 * and are shown as a toast.
 */
package hu.jalbenex.core.ui.signup.success

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.CoreApplication
import clicks.onClick
import config.RemoteConfig
import base.BaseFragment
import app.ext.coreApplication
import app.ext.getLocalizedString
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import javax.inject.Inject
import app.data.AppPreferences
import signup.ContinueClickListener
import signup.SignupIdle
import signup.SignupLoaded
import signup.SignupLoading
import signup.SignupSaving
import signup.SignupSuccessBinding
import signup.SignupSuccessLoad
import signup.SignupSuccessState
import signup.SignupSuccessViewModel
import signup.SkipClickListener
import storage.SecureStorage
import mvi.BaseViewModel
import mvi.UiEvent
import mvi.ViewModelDelegate
import mvi.ViewModelScope

class SignupSuccessFragment :
    BaseFragment<SignupSuccessBinding, SignupSuccessState, BaseViewModel<SignupSuccessState>>(SignupSuccessViewFactory.FACTORY) {

    @Inject
    lateinit var secureStorage: SecureStorage

    @Inject
    lateinit var persistentDataSource: AppPreferences

    @Inject
    lateinit var remoteConfig: RemoteConfig

    lateinit var intent: Intent

    override val layoutId = R.layout.fragment_signup_success

    /**
     * The scope is fixed to Fragment, so the else branch cannot be taken. The view model is stored
     * in this fragment's own ViewModelStore.
     */
    override fun createViewModel(): BaseViewModel<SignupSuccessState> {
        val scope = ViewModelScope.Fragment
        val application = context?.applicationContext as? CoreApplication
        // The factory is null when the application is not a CoreApplication, or when its component
        // or factory is null. Both cases end in the IllegalStateException below.
        val factory = application?.component()?.viewModelFactory()
        if (factory != null) {
            return when (scope) {
                ViewModelScope.Fragment ->
                    ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
                        .get(SignupSuccessViewModel::class.java)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        throw IllegalStateException(
            "${ViewModelDelegate::class.simpleName} should not be used without an Application that inherits from CoreApplication"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before later
        // callbacks such as onViewCreated read them. Reading them earlier would throw
        // UninitializedPropertyAccessException.
        coreApplication.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.SIGNUP_SUCCESS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.onClick(ContinueClickListener(this))
        binding.secondaryButton.onClick(SkipClickListener(this))

        val isMigrationEnabled = remoteConfig.getBoolean("loyalty_program_migration_enabled")

        // Both conditions must hold. A null customer, or migrated being false or null, keeps the
        // standard layout.
        if (isMigrationEnabled && persistentDataSource.customer?.migrated == true) {
            with(binding) {
                standardBlock.visibility = View.GONE

                // migratedHeader and migratedFooter are nullable, so the safe calls skip them in
                // layouts that lack these views.
                migratedHeader?.visibility = View.VISIBLE
                migratedTitle.text = getLocalizedString(R.string.signup_success_title_rewe, false)
                migratedDetails.visibility = View.GONE
                migratedDescription.text = getLocalizedString(R.string.signup_success_message_rewe, false)
                migratedFooter?.visibility = View.VISIBLE
                migratedFooter?.text = getLocalizedString(R.string.signup_success_title_rewe_2, false)

                actionButton.text = getLocalizedString(R.string.signup_success_button_rewe, false)
                secondaryButton.text = getLocalizedString(R.string.signup_success_button_skip_rewe, false)
            }
        }
    }

    /**
     * While idle, loading or saving, the action button is INVISIBLE, which keeps its space in the
     * layout, and the loading view is shown. Only the loaded state reveals the button and removes
     * the loading view.
     */
    override fun render(viewState: SignupSuccessState) {
        when (viewState) {
            is SignupIdle -> {
                with(binding) {
                    actionButton.visibility = View.INVISIBLE
                    loadingView.visibility = View.VISIBLE
                }
            }
            is SignupLoading -> {
                // The load is launched from rendering, so every render of SignupLoading calls
                // launchExclusive again with a new SignupSuccessLoad.
                val signupViewModel = viewModel as SignupSuccessViewModel
                signupViewModel.launchExclusive(SignupSuccessLoad(signupViewModel))
                with(binding) {
                    actionButton.visibility = View.INVISIBLE
                    loadingView.visibility = View.VISIBLE
                }
            }
            is SignupSaving -> {
                with(binding) {
                    actionButton.visibility = View.INVISIBLE
                    loadingView.visibility = View.VISIBLE
                }
            }
            is SignupLoaded -> {
                with(binding) {
                    actionButton.visibility = View.VISIBLE
                    loadingView.visibility = View.GONE
                }
            }
        }
    }

    override fun handleEvent(event: UiEvent) {
        // The base handling runs first. Only ShowError is handled here, and other events are
        // ignored.
        super.handleEvent(event)

        when (event) {
            is SignupSuccessViewModel.ShowError -> binding.toast.show(R.string.generic_error, null, null)
        }
    }
}
