/*
 * Shows the details of one subscription activity, chosen by the activityId navigation argument.
 * The view model comes from the injector of a CoreApplication. Render switches between a shimmer
 * loading view, the filled form and an error toast. Entering the loading state starts
 * LoadActivityDetailsLambda through launchExclusive, which is expected to move the state to ready
 * or not ready. Render then fills in the date, product, prices and points.
 */
package hu.jalbenex.core.ui.profile.subscriptionactivitydetails

import activitydetails.ActivityDetailsLoading
import activitydetails.ActivityDetailsNotReady
import activitydetails.ActivityDetailsPresenter
import activitydetails.ActivityDetailsReady
import activitydetails.ActivityDetailsState
import activitydetails.LoadActivityDetailsLambda
import activitydetails.SubscriptionActivityDetailsFragmentArgs
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.core.CoreApplication
import app.ext.TextHighlighter
import app.ext.prepareSharedElement
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSubscriptionActivityDetailsBinding
import hu.jalbenex.core.domain.model.ScreenName
import mvi.BaseViewModel
import mvi.Variant
import mvi.ViewModelInjection
import app.di.MoneyFormatter
import app.di.createDateFormat
import app.di.getTranslationByResId

open class SubscriptionActivityDetailsFragment :
    BaseFragment<FragmentSubscriptionActivityDetailsBinding, ActivityDetailsState, BaseViewModel<ActivityDetailsState>>(FragmentSubscriptionActivityDetailsBinding::bind) {
    /**
     * Supplies the activityId for the load started in the loading branch.
     */
    private val navArgs: SubscriptionActivityDetailsFragmentArgs by navArgs()

    override val layoutId: Int get() = R.layout.fragment_subscription_activity_details

    /**
     * Throws IllegalStateException if the application context is not a CoreApplication or the
     * injector yields no factory. The variant is fixed to Default, so the presenter branch is the
     * one taken.
     */
    override fun createViewModel(): BaseViewModel<ActivityDetailsState> {
        val variant: Variant = Variant.Default
        val injector = (context?.applicationContext as? CoreApplication)?.getInjector()
        val factory = injector?.activityDetailsViewModelFactory()
        return if (factory != null) {
            when (variant) {
                Variant.Default -> ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[ActivityDetailsPresenter::class.java]
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            throw IllegalStateException("${ViewModelInjection::class.simpleName} should not be used without an " +
                    "Application that inherits from CoreApplication")
        }
    }

    override fun render(viewState: ActivityDetailsState) {
        when(viewState) {
            ActivityDetailsLoading -> {
                binding.shimmerLoadingView.visibility = View.VISIBLE
                binding.loadingAnimation.playAnimation()
                binding.form.visibility = View.GONE
                // The cast relies on createViewModel having built an ActivityDetailsPresenter.
                val presenter = viewModel as ActivityDetailsPresenter
                presenter.launchExclusive {
                    LoadActivityDetailsLambda(presenter, navArgs.activityId)()
                }
            }
            is ActivityDetailsReady -> {
                val details = viewState.activityDetails
                // date, formatted with the pattern string resource
                binding.date.text = details.transactionDate?.let {
                    createDateFormat(requireContext(), 2132017852).format(it).orEmpty()
                }.orEmpty()
                // first product
                binding.productName.text = details.items?.firstOrNull()?.productName
                // total price
                val total = details.orderTotal ?: 0L
                // Falls back to orderTotal when no discount is recorded. With an orderTotal of
                // 1500 and no discountedValue, both prices read 1500 and the original price is
                // hidden.
                val discountedTotal = details.discountedValue ?: details.orderTotal ?: 0L
                binding.discountedPrice.text = MoneyFormatter.format(
                    discountedTotal,
                    details.transactionCurrency,
                    requireContext()
                )
                binding.originalPrice.text = MoneyFormatter.format(
                    total,
                    details.transactionCurrency,
                    requireContext()
                )
                // The struck-through original price shows only when it exceeds the discounted one,
                // for example 2000 against 1500.
                binding.originalPrice.visibility = if (total > discountedTotal) View.VISIBLE else View.GONE
                TextHighlighter.strikeThrough(binding.originalPrice)
                // points
                details.pointsAwarded?.let {
                    binding.points.text = "+${it.toInt()}"
                    // Only the singular label is set here; for any other count the label keeps the
                    // text it already has.
                    if (it.toInt() == 1) {
                        binding.pointsLabel.text = getTranslationByResId(R.string.m_rewards_point, requireContext(), false)
                    }
                }
                // Pauses the animation that the loading branch started.
                binding.shimmerLoadingView.visibility = View.GONE
                binding.loadingAnimation.pauseAnimation()
                binding.form.visibility = View.VISIBLE
            }
            is ActivityDetailsNotReady -> {
                // Both the loading view and the form are hidden, so only the error toast remains
                // visible.
                binding.shimmerLoadingView.visibility = View.GONE
                binding.form.visibility = View.GONE
                binding.toast.show(R.string.m_rewards_general_error, null, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so coming back to this screen counts as a new view.
        trackScreenView(ScreenName.SUBSCRIPTION_ACTIVITY_DETAILS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)
    }
}
