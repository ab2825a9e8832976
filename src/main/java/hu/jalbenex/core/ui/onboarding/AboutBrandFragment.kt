/*
 * Shows the fragment_about_brand layout as a dialog, binds click listeners to its name text and
 * avatar image, and records a popup screen view on each resume and an onboarding screen view once
 * the dialog is dismissed.
 */
package hu.jalbenex.core.ui.onboarding

import clicks.bindClick
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ext.trackScreenView
import app.onboarding2.DismissClickListener
import app.onboarding2.LinkOrDismissClickListener
import databinding.FragmentAboutBrandBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import base.BaseBindingDialogFragment

class AboutBrandFragment : BaseBindingDialogFragment<FragmentAboutBrandBinding>(FragmentAboutBrandBinding::bind) {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_about_brand, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The view has just been created, so the binding is taken as non-null; the name text's
		// listener is built from this fragment, while the avatar's listener needs the Dialog and
		// is bound in onBindDialog.
		binding!!.nameText.bindClick(LinkOrDismissClickListener(this, 0))
	}

	override fun onResume() {
		super.onResume()

		trackScreenView(ScreenName.POPUP_WHAT_IS_INA)
	}

	/**
	 * Logs ONBOARDING again when the dialog closes, pairing with the popup view recorded in
	 * onResume.
	 */
	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		trackScreenView(ScreenName.ONBOARDING)
	}

	override fun onBindDialog(dialog: Dialog) {
		binding?.avatarImage?.bindClick(DismissClickListener(dialog, 0))
	}
}
