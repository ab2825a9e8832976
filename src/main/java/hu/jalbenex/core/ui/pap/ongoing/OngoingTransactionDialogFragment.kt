package hu.jalbenex.core.ui.pap.ongoing

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import base.BaseBindingDialogFragment
import app.ext.getCoreApplication
import app.ext.getLocalizedString
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentOngoingTransactionDialogBinding
import hu.jalbenex.core.domain.model.ScreenName
import javax.inject.Inject
import app.data.AppPreferences
import screens.LongClickListener
import ui.navigation.OngoingTransactionClickListener
import screens.OngoingTransactionDialogFragmentArgs
import clicks.setClickListener

internal open class OngoingTransactionDialogFragment : BaseBindingDialogFragment<FragmentOngoingTransactionDialogBinding>(
    FragmentOngoingTransactionDialogBinding::bind
) {
    @Inject lateinit var viewModelFactory: AppPreferences
    private val navArgs: OngoingTransactionDialogFragmentArgs by navArgs<OngoingTransactionDialogFragmentArgs>()

    final override fun onCreate(savedInstanceState: Bundle?) {
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        trackScreenView(ScreenName.DASHBOARD)
    }

    final override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_ONGOING_TRANSACTION_POPUP)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ongoing_transaction_dialog, container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            titleText.text = getLocalizedString(
                resourceId = navArgs.data.screenConfig.title,
                appendOptionalExplanation = false
            )

            detailText.text = getLocalizedString(
                resourceId = navArgs.data.screenConfig.description,
                appendOptionalExplanation = false
            )

            actionButton.text = getLocalizedString(
                resourceId = navArgs.data.screenConfig.buttonText,
                appendOptionalExplanation = false
            )
        }
    }

    final override fun setupDialog(dialog: Dialog) {
        binding?.actionButton?.setClickListener(OngoingTransactionClickListener(this, dialog))
        binding?.closeButton?.setClickListener(LongClickListener(dialog))
    }
}
