/*
 * Shows the details of one redeem option and lets the user redeem it. The presenter's view state
 * drives renderState: Init launches the loading coroutine for the coupon id from the navigation
 * arguments, Loading shows a full-screen overlay, and Loaded fills the icon, texts, both prices
 * and the sticker requirement. Redeem and back taps go to listener objects that receive this
 * fragment. One-off events from the presenter either open the success dialog or show a generic
 * error toast.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.CoreApplication
import base.BaseFragment
import dradavex.BackClickListener
import dradavex.DradaVexOptionDetailsFragmentArgs
import dradavex.DradaVexOptionDetailsPresenter
import dradavex.Init
import dradavex.Loaded
import dradavex.Loading
import dradavex.LoadRedeemOptionDetailsCoroutine
import dradavex.RedeemClickListener
import dradavex.ViewState
import clicks.setClickListener
import com.bumptech.glide.Glide
import hu.jalbenex.core.databinding.FragmentBcmRedeemOptionDetailsBinding
import app.ext.TextHighlighter
import app.ext.getFormattedString
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.PaymentUtils
import mvi.BaseViewModel
import mvi.CoreViewModelProvider
import mvi.UiEvent
import app.ext.navigateSafe
import util.setTextOrHide

class DradaVexOptionDetailsFragment :
    BaseFragment<FragmentBcmRedeemOptionDetailsBinding, ViewState, BaseViewModel<ViewState>>(FragmentBcmRedeemOptionDetailsBinding::bind) {

    /**
     * Typed navigation arguments; the coupon id inside dradaVexOptionDetailsData is what the
     * loading coroutine receives.
     */
    val args: DradaVexOptionDetailsFragmentArgs by navArgs()

    override fun createViewModel(): BaseViewModel<ViewState> {
        // The view model factory is provided by the application's dependency graph.
        val application = context?.applicationContext as? CoreApplication
        // Throws when the application is not a CoreApplication or supplies no factory, because the
        // presenter cannot be built without it; the resulting model is scoped to this fragment's
        // view model store.
        val factory = application?.appComponent()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${CoreViewModelProvider::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        return ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[DradaVexOptionDetailsPresenter::class.java]
    }

    override val layoutId: Int get() = R.layout.fragment_bcm_redeem_option_details

    override fun renderState(viewState: ViewState) {
        when (viewState) {
            is Init -> {
                binding.fullScreenLoadingView.root.isVisible = false
                // The cast holds because createViewModel always requests
                // DradaVexOptionDetailsPresenter from the provider.
                val presenter = viewModel as DradaVexOptionDetailsPresenter
                // Rendering Init is what starts the fetch: the coroutine gets the presenter and
                // the coupon id taken from the navigation arguments.
                presenter.launchExclusive { LoadRedeemOptionDetailsCoroutine(presenter, args.dradaVexOptionDetailsData.couponId).run() }
            }
            is Loading -> {
                binding.fullScreenLoadingView.root.isVisible = true
            }
            is Loaded -> {
                binding.fullScreenLoadingView.root.isVisible = false
                val option = viewState.option

                Glide.with(requireContext())
                    .load(option.iconUrl)
                    .into(binding.stickerImage)

                binding.title.text = option.title
                binding.description.text = option.description
                binding.freeTextTag.setTextOrHide(option.freeTextTag)

                binding.requiredStickersText.text = option.requiredStickers.toString()

                // The original price is struck through so it reads as replaced by the discounted
                // price set just below.
                TextHighlighter.strikeThrough(binding.originalPrice)

                // Both prices are formatted as currency for the current context, then placed into
                // their own format strings.
                binding.discountedPrice.text = getFormattedString(
                    R.string.bcm_redeem_option_details_discounted_price,
                    PaymentUtils.formatAmount(
                        option.discountedPrice,
                        requireContext(),
                        PaymentUtils.NumberType.Currency
                    )
                )

                binding.originalPrice.text = getFormattedString(
                    R.string.bcm_redeem_option_details_original_price,
                    PaymentUtils.formatAmount(
                        option.originalPrice,
                        requireContext(),
                        PaymentUtils.NumberType.Currency
                    )
                )

                // Stickers still needed, never negative: 5 required and 3 owned gives 2; 5
                // required and 7 owned gives -2, which is clamped to 0.
                val missingStickerCount =
                    (option.requiredStickers - viewState.ownedStickers).coerceAtLeast(0)

                // The redeem button is enabled only when nothing is missing; otherwise the missing
                // count is shown in its own text instead.
                if (missingStickerCount == 0) {
                    binding.redeemButton.isEnabled = true
                } else {
                    binding.missingStampsText.isVisible = true
                    binding.missingStampsText.text = getFormattedString(
                        R.string.bcm_redeem_option_details_missing_stamps,
                        missingStickerCount
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareSharedElement(view)
        setBottomBarVisible(false)

        binding.redeemButton.setClickListener(RedeemClickListener(this))
        binding.backText.setClickListener(BackClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.BCM_REDEEM_DETAILS)
    }

    /**
     * One-off events from the presenter, handled apart from the rendered view state.
     */
    override fun onEvent(event: UiEvent) {
        when (event) {
            is DradaVexOptionDetailsPresenter.RedeemSuccessEvent -> {
                // Success opens the success dialog with no extra arguments or navigation options.
                findNavController().navigateSafe(
                    R.id.action_dradaVexOptionDetailsFragment_to_dradaVexSuccessFragment,
                    null,
                    null,
                    null
                )
            }
            is DradaVexOptionDetailsPresenter.RedeemFailureEvent,
            is DradaVexOptionDetailsPresenter.FetchFailureEvent -> {
                // Redeem failures and fetch failures share the same generic error toast.
                binding.toast.show(R.string.generic_error, null, null)
            }
        }
    }
}
