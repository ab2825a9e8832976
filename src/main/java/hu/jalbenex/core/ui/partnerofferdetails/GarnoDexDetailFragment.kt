/*
 * Shows one partner offer passed in through navigation arguments and controls how its code is
 * revealed. render switches on the view state: Loaded fills the static fields and, depending on
 * the render type, either shows the code of an already redeemed offer or wires the purchase or
 * affiliate button; Loading shows the overlay; PromoCodeReady displays the code delivered in the
 * state. QR and bar codes raise the window to full brightness, and the view model keeps both the
 * original level and the requested one, so onResume can reapply the raised level and onStop can
 * put back the original. The companion Navigator packs the offer into a bundle under "garnoDex"
 * and navigates here with a shared element transition.
 */
package hu.jalbenex.core.ui.partnerofferdetails

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.core.CoreApplication
import base.BaseFragment
import clicks.setClickListener
import com.bumptech.glide.Glide
import app.ui.binding.FragmentGarnoDexDetailBinding
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.gone
import app.ext.highlightText
import app.ext.navigateWithBundle
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.setOutline
import app.ext.setResult
import app.ext.trackScreenView
import app.ext.visible
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexCodeRenderType
import hu.jalbenex.core.domain.model.Customer
import hu.jalbenex.core.domain.model.GarnoDexItem
import hu.jalbenex.core.domain.model.ScreenName
import java.io.Serializable
import mvi.CoreViewModelFactory
import mvi.UiEvent
import garnodex.AffiliateLinkClickListener
import garnodex.CopyPromoCodeClickListener
import garnodex.Loaded
import garnodex.Loading
import garnodex.GarnoDexDetailFragmentArgs
import garnodex.GarnoDexDetailViewModel
import garnodex.GarnoDexDetailViewState
import garnodex.PromoCodeReady
import garnodex.PurchaseOfferClickListener
import garnodex.QrCodeClickListener
import garnodex.ToggleDetailsClickListener
import app.di.QrCodeGenerator
import app.di.createDateFormat

class GarnoDexDetailFragment :
    BaseFragment<FragmentGarnoDexDetailBinding, GarnoDexDetailViewState, GarnoDexDetailViewModel>(
        FragmentGarnoDexDetailBinding::bind
    ) {

    /**
     * Read lazily from the fragment's arguments bundle; the fragmentArgs getter below only
     * forwards this value.
     */
    private val navArgs by navArgs<GarnoDexDetailFragmentArgs>()

    override val layoutId: Int get() = R.layout.fragment_partner_offer_detail

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is GarnoDexDetailViewModel.Idle -> {
                // Publishes true under PARTNER_OFFER_UPDATED_KEY, so a listener on that key on the
                // previous screen receives it.
                setResult("PARTNER_OFFER_UPDATED_KEY", true, null)
            }
            is GarnoDexDetailViewModel.SendError -> {
                binding.toast.showError(R.string.error_generic_in_popUp, null, null)
            }
        }
    }

    override fun createViewModel(): GarnoDexDetailViewModel {
        // The factory comes from the application's component; a detached fragment (null context)
        // or an Application that is not a CoreApplication ends in IllegalStateException.
        val factory = (context?.applicationContext as? CoreApplication)?.appComponent()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${CoreViewModelFactory::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        // Scoped to this fragment's viewModelStore, so the view model and the brightness values it
        // holds persist across configuration changes.
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[GarnoDexDetailViewModel::class.java]
    }

    override fun render(viewState: GarnoDexDetailViewState) {
        when (viewState) {
            is Loaded -> {
                with(binding) {
                    loadingView.root.gone()

                    // Every displayed field is read from the navigation arguments; the Loaded
                    // state itself carries no offer data here.
                    val garnoDex = fragmentArgs.garnoDex

                    // Hide image if url is null
                    if (garnoDex.imageUrl == null) {
                        // Hides the container of the image and its corner, not only the image
                        // view.
                        couponImageAndCorner.gone()
                    } else {
                        Glide.with(requireContext())
                            .load(garnoDex.imageUrl)
                            .into(couponImage)
                    }
                    title.text = garnoDex.title
                    description.text = garnoDex.description

                    if (garnoDex.endDate == null) {
                        detailValidity.gone()
                    } else {
                        // endDate was checked non-null just above, so dateString is always set in
                        // this branch and formatted with the short date pattern.
                        val dateString = fragmentArgs.garnoDex.endDate?.run {
                            val format = createDateFormat(requireContext(), R.string.formatter_short_date)
                            format.format(this)
                        }
                        dateString?.let {
                            detailValidity.text = getFormattedString(
                                R.string.partner_offers_detail_validity_message,
                                dateString
                            )
                            // Highlights the date part inside the full validity sentence.
                            detailValidity.highlightText(it, true)
                            // Expiring offers get the badge and red validity text, in addition to
                            // the red card outline set in onViewCreated.
                            if (garnoDex.isExpiring(requireContext())) {
                                detailExpirationBadgeFrame.visible()
                                detailValidity.setTextColor(ContextCompat.getColor(requireContext(), R.color.bright_red))
                            }
                        }
                    }

                    longDescription.text = fragmentArgs.garnoDex.longDescription

                    detailsToggle.setClickListener(ToggleDetailsClickListener(this@GarnoDexDetailFragment, 0))
                    // TEXT, QR and BAR share one path; AFFILIATE_LINK only relabels the main
                    // button to open the partner site, and UNKNOWN leaves the button untouched.
                    when (fragmentArgs.garnoDex.garnoDexCodeRenderType) {
                        GarnoDexCodeRenderType.TEXT -> {
                            showCodeOrRevealButton()
                        }

                        GarnoDexCodeRenderType.QR -> {
                            showCodeOrRevealButton()
                        }

                        GarnoDexCodeRenderType.BAR -> {
                            showCodeOrRevealButton()
                        }

                        GarnoDexCodeRenderType.AFFILIATE_LINK -> {
                            button.text = getLocalizedString(R.string.partner_offer_detail_visit_site_button, false)
                            button.setClickListener(AffiliateLinkClickListener(this@GarnoDexDetailFragment))
                        }

                        GarnoDexCodeRenderType.UNKNOWN -> {
                            // No code to show for this type
                        }
                    }
                }
            }

            is Loading -> {
                // Only shows the overlay; content rendered earlier stays underneath.
                binding.loadingView.root.visible()
            }

            is PromoCodeReady -> {
                with(binding) {
                    loadingView.root.gone()
                    // Uses the code from the state rather than from the arguments.
                    showPartnerCode(viewState.code)
                }
            }
        }
    }

    /**
     * Shows corresponding code (QR, BAR, or text) instead of reveal code button when already it is already purchase and if no, show reveal code button
     */
    fun showCodeOrRevealButton() = with(binding) {
        // Relies on garnoDexCode being set whenever isRedeemed returns true; a null code would
        // throw here.
        if (fragmentArgs.garnoDex.isRedeemed()) {
            showPartnerCode(fragmentArgs.garnoDex.garnoDexCode!!)
        } else {
            button.setClickListener(PurchaseOfferClickListener(this@GarnoDexDetailFragment))
        }
    }

    fun showPartnerCode(code: String) {
        // Dispatches again on the render type, since the same code string is drawn as text, QR or
        // barcode.
        when (fragmentArgs.garnoDex.garnoDexCodeRenderType) {
            GarnoDexCodeRenderType.TEXT -> {
                binding.apply {
                    promoCode.text = code
                    copyPromoCodeButton.setClickListener(CopyPromoCodeClickListener(this@GarnoDexDetailFragment, code))
                    // Starting the transition before the visibility changes makes them animate
                    // inside brightnessTarget.
                    TransitionManager.beginDelayedTransition(brightnessTarget, AutoTransition())
                    promoCodeContainer.visible()
                    button.gone()
                    outlinedButton.visible()
                    // In TEXT mode the outlined button still opens the partner site next to the
                    // copyable code.
                    outlinedButton.setClickListener(AffiliateLinkClickListener(this@GarnoDexDetailFragment))
                }
            }

            GarnoDexCodeRenderType.QR -> {
                // restoring = false records full brightness as the level onResume should reapply.
                setScreenBrightness(targetBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, restoring = false)

                binding.apply {
                    TransitionManager.beginDelayedTransition(brightnessTarget, AutoTransition())
                    qrContainer.visible()
                    button.gone()
                    val qrCode = QrCodeGenerator.generateQrCode(requireContext(), code)
                    qrImage.setImageBitmap(qrCode)
                    qrImage.setClickListener(QrCodeClickListener(this@GarnoDexDetailFragment, code))
                }
            }

            GarnoDexCodeRenderType.BAR -> {
                setScreenBrightness(targetBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, restoring = false)

                binding.apply {
                    TransitionManager.beginDelayedTransition(brightnessTarget, AutoTransition())
                    barcodeContainer.visible()
                    button.gone()
                    val barcode = QrCodeGenerator.generateBarcode(requireContext(), code)
                    barcodeImage.setImageBitmap(barcode)
                    // Shows the code under the barcode image in the padded loyalty card number
                    // format.
                    barcodeNumber.text = Customer.generatePaddedLoyaltyCardNumber(code)
                }
            }

            GarnoDexCodeRenderType.AFFILIATE_LINK -> {
                // No code to show for this type
            }

            GarnoDexCodeRenderType.UNKNOWN -> {
                // No code to show for this type
            }
        }
    }

    /**
     * The first call ever saves the window's current brightness into lastFirstFloat; the null
     * check keeps later calls from overwriting that original. Non-restoring calls also save the
     * target into lastSecondFloat. Trace: the window starts at -1 (no override), showing a QR code
     * stores lastFirstFloat = -1 and sets 1 with lastSecondFloat = 1; onStop applies -1 with
     * restoring = true, so lastSecondFloat stays 1; onResume applies 1 again.
     */
    fun setScreenBrightness(targetBrightness: Float, restoring: Boolean) {
        viewModel.let { vm ->
            val layoutParams = requireActivity().window.attributes
            if (vm.lastFirstFloat == null) {
                vm.lastFirstFloat = layoutParams.screenBrightness
            }

            layoutParams.screenBrightness = targetBrightness

            if (!restoring) {
                vm.lastSecondFloat = targetBrightness
            }

            // The attributes must be assigned back to the window for the new brightness to take
            // effect.
            requireActivity().window.attributes = layoutParams
        }
    }

    val fragmentArgs: GarnoDexDetailFragmentArgs
        get() = navArgs

    /**
     * Both a null URL and an intent no activity can handle fall through to the browser_not_found
     * toast; only a successful start returns early.
     */
    fun openPartnerSite() {
        with(requireContext()) {
            val partnerSiteUrl = fragmentArgs.garnoDex.partnerSiteUrl
            if (partnerSiteUrl != null) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(partnerSiteUrl)))
                    return
                } catch (e: ActivityNotFoundException) {
                    // No app can open the link; the error toast is shown below
                }
            }

            binding.toast.showError(R.string.browser_not_found, null, null)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PARTNER_OFFER_DETAIL)
        // lastSecondFloat is non-null only after a QR or bar code was shown, so other offers keep
        // the window's brightness.
        viewModel.lastSecondFloat?.let { setScreenBrightness(it, false) }
    }

    override fun onStop() {
        super.onStop()
        // Restores the level saved before the first change; restoring = true keeps the raised
        // level stored for the next onResume.
        viewModel.lastFirstFloat?.let { setScreenBrightness(it, true) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)
        setBottomBarVisible(true)

        binding.apply {
            if (fragmentArgs.garnoDex.isExpiring(view.context)) {
                // Expiring offers get a red outline; all others use the default outline.
                couponFrame.setOutline(R.color.bright_red)
            } else {
                couponFrame.setOutline()
            }
        }
    }

    companion object Navigator {
        fun navigateToDetail(source: Fragment, garnoDex: GarnoDexItem, sharedElementView: View) {
            // The offer is stored under the argument key read by the detail destination
            val bundle = Bundle()
            // Chooses the bundle method by checking at runtime whether GarnoDexItem is Parcelable
            // or Serializable; the "garnoDex" key must match the argument read by
            // GarnoDexDetailFragmentArgs.
            if (Parcelable::class.java.isAssignableFrom(GarnoDexItem::class.java)) {
                bundle.putParcelable("garnoDex", garnoDex as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(GarnoDexItem::class.java)) {
                    throw UnsupportedOperationException(
                        GarnoDexItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("garnoDex", garnoDex as Serializable)
            }

            // Navigates along the action with the given shared element view and the transition
            // name string resource.
            source.navigateWithBundle(
                R.id.action_telleTixFragment_to_garnoDexDetailFragment,
                sharedElementView,
                bundle,
                null,
                R.string.partner_offer_detail_transition_name
            )
        }
    }

}
