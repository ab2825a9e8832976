/*
 * Shows the quit-fueling dialog, taking its texts and button action from the screen config in the
 * navigation arguments. The presenter comes from the application's view-model factory. Cancelling
 * or dismissing posts an empty result under KEY_DIALOG_DISMISS_REQUEST to the parent fragment
 * manager, and screen tracking runs on resume and on dismiss.
 */
package hu.jalbenex.core.ui.pap.quitfueling

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.core.CoreApplication
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.trackScreenView
import app.ui.fueling.QuitFuelingClickListener
import app.ui.fueling.QuitFuelingDialogFragmentArgs
import app.ui.fueling.QuitFuelingIdle
import app.ui.fueling.QuitFuelingPresenter
import app.ui.fueling.QuitFuelingState
import clicks.ViewClickBinder
import hu.jalbenex.core.R
import app.ui.binding.FragmentQuitFuelingDialogBinding
import hu.jalbenex.core.domain.model.ScreenName
import mvi.MviFragment
import mvi.ViewModelInjector

open class QuitFuelingDialogFragment : MviFragment<FragmentQuitFuelingDialogBinding, QuitFuelingState, QuitFuelingPresenter>(
	FragmentQuitFuelingDialogBinding::bind
) {

	final override val layoutId: Int = R.layout.fragment_quit_fueling_dialog

	/**
	 * The close icon dismisses while the description cancels, and Dialog.cancel() also dismisses,
	 * so that path reaches onCancel and then onDismiss.
	 */
	final override fun onDialogCreated(dialog: Dialog) {
		(_binding as FragmentQuitFuelingDialogBinding?)?.closeIcon?.let {
			ViewClickBinder.bindClick(it) { dialog.dismiss() }
		}
		(_binding as FragmentQuitFuelingDialogBinding?)?.description?.let {
			ViewClickBinder.bindClick(it) { dialog.cancel() }
		}
	}

	final override fun createViewModel(): QuitFuelingPresenter {
		// Any null in this chain, such as a detached fragment with no context or an application
		// that is not a CoreApplication, ends in the IllegalStateException.
		val coreApplication = context?.applicationContext as? CoreApplication
		val factory = coreApplication?.component()?.viewModelFactory()
			?: throw IllegalStateException(
				"${ViewModelInjector::class.simpleName} should not be used without an Application that inherits from CoreApplication"
			)
		// Scoped to this fragment's viewModelStore, so the same presenter is returned while that
		// store lives.
		return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[QuitFuelingPresenter::class.java]
	}

	final override fun renderViewState(viewState: QuitFuelingState) {
		when (viewState) {
			QuitFuelingIdle -> Unit
		}
	}

	val args by navArgs<QuitFuelingDialogFragmentArgs>()

	final override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		// The empty Bundle tells the parent only that the dialog closed, not how.
		parentFragmentManager.setFragmentResult("KEY_DIALOG_DISMISS_REQUEST", Bundle())
	}

	final override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		parentFragmentManager.setFragmentResult("KEY_DIALOG_DISMISS_REQUEST", Bundle())
		// Tracks the screen stored as previousScreenName once the dialog closes.
		trackScreenView(args.data.previousScreenName)
	}

	final override fun onResume() {
		super.onResume()
		// Both subscription flows track SUBSCRIPTION_QUIT_FLOW, and any other config tracks
		// PAP_QUIT_FUELING_POPUP.
		if (args.data.screenConfig == QuitFuelingScreenConfig.SUBSCRIPTION_PURCHASE_FLOW || args.data.screenConfig == QuitFuelingScreenConfig.SUBSCRIPTION_SETUP_FLOW) {
			trackScreenView(ScreenName.SUBSCRIPTION_QUIT_FLOW)
		} else {
			trackScreenView(ScreenName.PAP_QUIT_FUELING_POPUP)
		}
	}

	final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val screenConfig = args.data.screenConfig

		with(binding as FragmentQuitFuelingDialogBinding) {
			title.setTextRemote(screenConfig.title)
			subtitle.setTextRemote(screenConfig.subtitle)
			// Runs after the subtitle text is set, so the localized subtitleRes string is
			// highlighted inside that text; without subtitleRes the subtitle stays plain.
			screenConfig.subtitleRes?.let {
				subtitle.highlightText(getLocalizedString(it, false), true, 2131101936)
			}
			// The button click is handed to QuitFuelingClickListener with the same config and this
			// fragment.
			button.setTextRemote(screenConfig.buttonText)
			description.setTextRemote(screenConfig.description)

			// Setup click listener for main button
			ViewClickBinder.bindClick(
				button,
				QuitFuelingClickListener(screenConfig, this@QuitFuelingDialogFragment)
			)
		}
	}
}
