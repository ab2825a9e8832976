/*
 * Shows a consent request dialog whose texts all come from the screenConfig navigation argument,
 * and reports the answer to the parent through the fragment result API. The tracker is injected
 * before super.onCreate, and the texts are filled in once the view exists. Screen views are
 * tracked on each resume, and as MANDATORY_CONSENTS when the dialog is dismissed. Cancelling
 * reports false, and the close, second-title and cancel-button clicks go to separate listener
 * objects that receive this fragment and its dialog.
 */
package hu.jalbenex.core.ui.consent.request

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import base.BaseBindingDialogFragment
import clicks.setSafeClickListener
import consentdialog.CloseClickListener
import app.consent2.ConsentFollowupCloseListener
import app.consent2.ConsentRequestDialogFragmentArgs
import consentdialog.TextClickListener
import app.ext.getCoreApplication
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentConsentRequestDialogBinding
import hu.jalbenex.core.domain.model.ScreenName
import javax.inject.Inject
import app.analytics2.HitBoxTracker

class ConsentRequestDialogFragment : BaseBindingDialogFragment<FragmentConsentRequestDialogBinding>(
    FragmentConsentRequestDialogBinding::bind
) {
    @Inject
    lateinit var factory: HitBoxTracker

    val navArgs by navArgs<ConsentRequestDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the lateinit factory is set before any later lifecycle step
        // could read it.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_consent_request_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            tvTitle.setTextRemote(navArgs.screenConfig.title)
            tvDescription.setTextRemote(navArgs.screenConfig.description)
            tvConsentTitle.setTextRemote(navArgs.screenConfig.consentTitle)
            tvConsentDescription.setTextRemote(navArgs.screenConfig.consentDescription)
            btnCancel.setTextRemote(navArgs.screenConfig.cancelButtonText)
            tvConsentTitle2.setTextRemote(navArgs.screenConfig.consentTitle2)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the dialog logs its screen again.
        trackScreenView(navArgs.screenConfig.screenName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        trackScreenView(ScreenName.MANDATORY_CONSENTS)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Android calls onCancel for back presses or outside touches but not for a direct
        // dismiss(), so only those paths report false here.
        sendResult(false)
    }

    override fun setClickListeners(dialog: Dialog) {
        binding?.sivClose?.setSafeClickListener(CloseClickListener(this, dialog))
        binding?.tvConsentTitle2?.setSafeClickListener(TextClickListener(this, dialog))
        binding?.btnCancel?.setSafeClickListener(ConsentFollowupCloseListener(this, dialog))
    }

    /**
     * Receivers must listen on KEY_CONSENT_REQUEST, and screenConfig must be a type bundleOf
     * accepts, or it throws IllegalArgumentException.
     */
    fun sendResult(result: Boolean) {
        setFragmentResult(
            "KEY_CONSENT_REQUEST",
            bundleOf("KEY_CONSENT_TYPE" to navArgs.screenConfig, "KEY_CONSENT_RESULT" to result)
        )
    }
}
