/*
 * Shows a dialog that offers to restore stickers for a purchase, passes the purchase id to a view
 * model, and reacts to what the view model sends back. The view model's state shows or hides a
 * loading overlay. Its one-shot events either lead to the rewards screen or open an error dialog.
 * Screen views are tracked on resume, and again under another name when the dialog is dismissed.
 */
package hu.jalbenex.core.ui.rewards.bcm.restore

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import clicks.bindClick
import app.core.CoreApplication
import app.core.MainScreenContract
import app.ext.navigateSafe
import app.ext.openScreen
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRestoreStickersDialogBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.errorhandling.ErrorType
import hu.jalbenex.core.ui.rewards.RewardsData
import java.io.Serializable
import mvi.UiEvent
import mvi.Variant
import mvi.ViewModelInjector
import mvi.MviFragment
import stickers.ErrorDialogDirections
import stickers.Loaded
import stickers.Loading
import stickers.RestoreStickersArgs
import stickers.RestoreStickersState
import stickers.RestoreStickersViewModel

class RestoreStickersDialogFragment :
    MviFragment<FragmentRestoreStickersDialogBinding, RestoreStickersState, RestoreStickersViewModel>(
        bindingFactory = FragmentRestoreStickersDialogBinding::bind
    ) {

    /**
     * Read lazily from the navigation bundle; its purchaseId is sent to the view model when the
     * next button is tapped.
     */
    private val navArgs: RestoreStickersArgs by navArgs()

    /** The dialog's arguments, as the restore button's click listener reads them. */
    val args: RestoreStickersArgs
        get() = navArgs

    override val layoutId: Int get() {
        return R.layout.fragment_restore_stickers_dialog
    }

    override fun bindDialogActions(dialog: Dialog) {
        // Both controls close the dialog the same way; if binding is null at this point, no
        // listener is attached.
        binding?.backCross?.bindClick {
            dialog.dismiss()
        }
        binding?.dismiss?.bindClick {
            dialog.dismiss()
        }
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is RestoreStickersViewModel.Proceed -> {
                // On Proceed, this navigation action runs first, then the rewards screen is opened
                // with data that starts it at the BCM destination and carries a one-time toast
                // message.
                findNavController().navigateSafe(ActionOnlyNavDirections(2131363414), null)
                val rewardsData = RewardsData(startDestination = "START_DESTINATION_BCM", oneTimeToastMessageResId = 2132017818)
                val bundle = Bundle()
                // rewardsData is stored as a Parcelable if RewardsData implements it, otherwise as
                // a Serializable; if it is neither, the bundle is passed on without it.
                if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java)) {
                    bundle.putParcelable("rewardsData", rewardsData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
                    bundle.putSerializable("rewardsData", rewardsData as Serializable)
                }
                openScreen(R.id.rewardsFragment, true, bundle)
            }

            is RestoreStickersViewModel.ShowError -> {
                // Every ShowError event opens the same error dialog with the restore-stickers
                // error type.
                findNavController().navigateSafe(ErrorDialogDirections(ErrorType.RestoreStickersError), null)
            }
        }
    }

    // The view model factory comes from the application, which has to be a CoreApplication.
    override fun createViewModel(): RestoreStickersViewModel {
        // variant is fixed to Default here, so only the first branch below can run.
        val variant: Variant = Variant.Default
        val application = context?.applicationContext as? CoreApplication
        val factory = application?.appComponent()?.viewModelFactory()
        // factory is null when there is no context, when the application is not a CoreApplication,
        // or when it has no component, and each of these ends in the exception below.
        if (factory != null) {
            when (variant) {
                Variant.Default -> {
                    // The provider is keyed to this fragment's ViewModelStore, so the same view
                    // model instance survives configuration changes.
                    return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[RestoreStickersViewModel::class.java]
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        throw IllegalStateException(
            "${ViewModelInjector::class.simpleName} should not be used without an Application that inherits from CoreApplication"
        )
    }

    override fun renderState(state: RestoreStickersState) {
        // binding is asserted non-null, so a state that arrives after the view is destroyed
        // throws.
        when (state) {
            is Loading -> {
                binding!!.loadingView.visibility = View.VISIBLE
            }

            is Loaded -> {
                binding!!.loadingView.visibility = View.GONE
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass has handled the dismissal.
        trackScreenView(ScreenName.COUPON_DETAILS)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.BCM_RESTORE_STICKERS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.next.bindClick {
            // Each tap asks the view model to proceed; its answer comes back through handleEvent
            // as Proceed or ShowError.
            viewModel.proceed(navArgs.purchaseId)
        }
    }

}
