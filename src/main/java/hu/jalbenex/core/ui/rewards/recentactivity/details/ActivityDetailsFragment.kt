/*
 * Shows the details of one rewards activity by drawing each state its presenter emits. The
 * fragment builds the presenter through the application's injector. A loading state shows a
 * shimmer and asks the presenter to load the activity whose id came in the navigation arguments. A
 * ready state fills in the station, date, country, line items, prices, points, B2B and PWG parts,
 * then reveals the form. A not-ready state hides both the shimmer and the form and shows a network
 * error toast.
 */
package hu.jalbenex.core.ui.rewards.recentactivity.details

import activitydetails.ActivityDetailsArgs
import activitydetails.ActivityDetailsLoading
import activitydetails.ActivityDetailsNotReady
import activitydetails.ActivityDetailsPresenter
import activitydetails.ActivityDetailsReady
import activitydetails.ActivityDetailsState
import activitydetails.BackClickListener
import activitydetails.PwgClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.core.CoreApplication
import base.BaseFragment
import clicks.setClickListener
import app.ext.prepareSharedElement
import app.ext.setOutline
import app.ext.strikeThrough
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentActivityDetailsBinding
import hu.jalbenex.core.domain.model.ScreenName
import mvi.ViewModelInjection
import strings.StringFormatHelper
import app.di.createDateFormat
import util.format
import app.di.formatResource
import app.di.getTranslation
import app.di.getTranslationByResId
import util.setTextOrHide

/**
 * Binder is handed to the base class, which uses it to turn the inflated view into the typed
 * binding.
 */
class ActivityDetailsFragment : BaseFragment<FragmentActivityDetailsBinding, ActivityDetailsState, ActivityDetailsPresenter>(Binder) {

    override val layoutId: Int
        get() = R.layout.fragment_activity_details

    private val args: ActivityDetailsArgs by navArgs()

    override fun createViewModel(): ActivityDetailsPresenter {
        // The safe cast gives null when there is no context or the application is not a
        // CoreApplication, and both cases end in the exception below.
        val application = context?.applicationContext as? CoreApplication
        val factory = application?.let { it.injector.activityDetailsViewModelFactory() }
            ?: throw IllegalStateException(
                "${ViewModelInjection::class.simpleName} should not be used without an Application that inherits from CoreApplication",
            )
        // The provider is keyed on this fragment's store, so a presenter already held there is
        // returned instead of a new one.
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[ActivityDetailsPresenter::class.java]
    }

    override fun renderState(viewState: ActivityDetailsState) {
        when (viewState) {
            ActivityDetailsLoading -> {
                binding.shimmerLoadingView.isVisible = true
                binding.animationView.playAnimation()
                binding.form.isVisible = false
                // The load request is started from rendering, so every render of the loading state
                // asks the presenter to load again.
                viewModel.loadActivityDetails(args.activityId)
            }
            is ActivityDetailsReady -> {
                val details = viewState.activityDetails
                binding.stationName.text = details.stationName

                // A missing date or a null result from the formatter both leave the text empty.
                binding.transactionDate.text = details.transactionDate?.let {
                    createDateFormat(requireContext(), R.string.activity_details_date_format).format(it.toLong()) ?: ""
                } ?: ""
                binding.transactionCountry.setTextOrHide(
                    details.transactionCountryDisplayCopy?.let { getTranslation(requireContext(), it, false) },
                )

                // Old rows are cleared first, so rendering a ready state again does not duplicate
                // the item list.
                binding.transactionContainer.removeAllViews()
                details.items?.forEach {
                    // Passing false keeps the container's layout params without attaching the row,
                    // since addView below attaches it exactly once.
                    val itemView = LayoutInflater.from(context).inflate(
                        R.layout.buffer_transaction_item,
                        binding.transactionContainer,
                        false,
                    )

                    val countView = itemView.findViewById<TextView>(R.id.count)
                    val icon = itemView.findViewById<View>(R.id.productImage)
                    // The count and the product image exclude each other: a gift shows the image,
                    // and any other item shows its quantity.
                    countView.isGone = it.isGift.or(false)
                    icon.isVisible = it.isGift.or(false)
                    it.quantity?.let { quantity -> countView.text = quantity.toInt().toString() }

                    it.productName?.let { name -> itemView.findViewById<TextView>(R.id.productName).text = name }
                    binding.transactionContainer.addView(itemView)
                }

                // Missing amounts count as zero, so a transaction with no discount data still
                // formats both prices.
                val discountedPriceValue = details.discountedValue ?: 0L
                binding.discountedPrice.text = discountedPriceValue.format(details.transactionCurrency, requireContext())
                val orderTotal = details.orderTotal ?: 0L
                binding.orderTotal.text = orderTotal.format(details.transactionCurrency, requireContext())
                binding.orderTotal.strikeThrough()
                // The struck-through original total appears only when it exceeds the discounted
                // price; for example, 1500 against 1200 shows both, while equal values hide it.
                binding.orderTotal.isVisible = orderTotal > discountedPriceValue

                details.pointsAwarded?.toInt()?.let {
                    binding.pointsValue.text = StringFormatHelper.format(it, "+")
                    // A single point gets its own label text
                    if (it == 1) {
                        binding.pointsLabel.text = R.string.mobile_points.getTranslationByResId(requireContext(), false)
                    }
                }

                binding.b2b2cContainer.isVisible = details.isB2B
                if (details.isB2B) {
                    binding.b2bIcon.setImageResource(R.drawable.ic_b2b_transaction_card)
                }

                if (details.isParticipatingInPWG) {
                    binding.pwgComponents.isVisible = true
                    details.chanceToWin?.let {
                        // The bonus label and chance appear only for a value above 1; a chance of
                        // 1 leaves them as the layout set them.
                        if (it.toInt() > 1) {
                            binding.pwgParticipationBonusLabel.isVisible = true
                            binding.pwgChanceToWin.isVisible = true
                            binding.pwgChanceToWin.text = formatResource(R.string.mobile_pwg_participation_bonus_label, requireContext(), it)
                        }
                    }
                    // The listener receives this fragment, so the PWG info action can work through
                    // it.
                    binding.pwgInfoButton.setClickListener(PwgClickListener(this))
                }

                // Loading views are swapped for the form only after every field above is filled.
                binding.shimmerLoadingView.isVisible = false
                binding.animationView.pauseAnimation()
                binding.form.isVisible = true
            }
            is ActivityDetailsNotReady -> {
                binding.shimmerLoadingView.isVisible = false
                binding.form.isVisible = false
                // The form stays hidden on failure, so only the toast tells the user the load
                // failed.
                binding.toast.show(R.string.error_failed_network)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.ACTIVITY_DETAILS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)

        binding.transactionContainer.setOutline()
        // The back listener receives this fragment, so the back action can work through it.
        binding.backButton.setClickListener(BackClickListener(this))
    }

    /**
     * The object implements the function type by delegating to a lambda that calls the generated
     * bind method.
     */
    private object Binder : (View) -> FragmentActivityDetailsBinding by { FragmentActivityDetailsBinding.bind(it) }
}
