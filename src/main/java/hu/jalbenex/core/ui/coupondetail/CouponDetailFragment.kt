/*
 * Shows the detail screen for one coupon as a Compose screen hosted in a fragment. Each onStart
 * launches a load coroutine with the reward id and tier reward from the navigation arguments. The
 * view model's state drives Content, which draws only once the state is CouponDetailReady.
 * CouponContent picks a used, an expired/unknown or an active body from the coupon status, and
 * hands a shared completedTicketVisibility flag to a store-state collector; the banners in the
 * active body read that flag. A null coupon resets the coupon holder and navigates back, and
 * onDestroy reports the coupon id to the rate-the-app manager.
 */
package hu.jalbenex.core.ui.coupondetail

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import app.core.CoreApplication
import app.coupon.theme.LocalCouponTheme
import app.coupon.ui2.BannerText
import app.coupon.ui2.renderBcmCoupon as BcmCouponRow
import app.coupon.ui2.CouponCountdown
import app.coupon.ui2.CouponDescription
import app.coupon.ui2.renderCouponDetailTitle as CouponDetailTitle
import app.coupon.ui2.CouponItemView
import app.coupon.ui2.CouponReusabilityViews
import app.coupon.ui2.renderCouponValidity as CouponValidity
import app.coupon.ui2.OfferErrorView
import app.coupon.ui2.renderStationCoupon as StationCouponRow
import app.coupon.ui3.BarcodeSection
import app.coupon2.CouponDetailFragmentArgs
import app.coupon2.CouponDetailReady
import app.coupon2.CouponDetailState
import app.di.RateTheAppManager
import app.ext.getCoreApplication
import app.theme.LocalColorTheme
import app.theme.LocalShapeScheme
import app.toast.ToastHost
import app.ui.button.BackButton
import app.ui.callbacks2.PresentationMarker
import androidx.compose.ui.draw.clip as clipShape
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.FraudLevel
import hu.jalbenex.core.data.network.model.loyalty.CouponStatus
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.compose.component.offerdetail.OfferErrorType
import hu.jalbenex.core.util.CloseDifferentCoupons
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import base.BaseFragment
import mvi.ComposeScreenFragment

class CouponDetailFragment :
    ComposeScreenFragment<CouponDetailState, CouponDetailViewModel>(),
    PresentationMarker {

    override val screenName = ScreenName.COUPON_DETAILS

    /**
     * Uses the view model factory from the application's app component; if the application is not
     * a CoreApplication, or the component is null, creation fails with an error whose message
     * names BaseFragment.
     */
    override fun createViewModel() = ViewModelProvider(
        viewModelStore,
        (context?.applicationContext as? CoreApplication)?.appComponent?.viewModelFactory()
            ?: error("${BaseFragment::class.simpleName} should not be used without an Application that inherits from CoreApplication"),
        defaultViewModelCreationExtras
    )[CouponDetailViewModel::class.java]

    override val showBottomBar = true

    private val navArgs: CouponDetailFragmentArgs by navArgs()

    /**
     * Gives internal code a Lazy over the same navigation arguments, separate from the delegate
     * that backs navArgs.
     */
    internal val navArgsLazy = navArgs<CouponDetailFragmentArgs>()

    /**
     * Set by getCoreApplication().inject(this) in onCreate, and must be set before onDestroy reads
     * it.
     */
    @Inject
    lateinit var rateTheAppHandler: RateTheAppManager

    /**
     * Formats the happy hour start and end as hours and minutes in the device's default locale.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Filled in during composition from LocalContext, and stays null when that context is not a
     * ComponentActivity, in which case the null-coupon path cannot navigate back.
     */
    var hostActivity: ComponentActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Reports only when the view model holds a coupon id, and passes the activity along with
        // the event.
        viewModel.couponId?.let { couponId ->
            rateTheAppHandler.onTriggerEvent(CloseDifferentCoupons(couponId), requireActivity())
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first, so the coupon is loaded again each time the
        // fragment returns to the started state.
        viewModel.launch(CouponLoadCoroutine(viewModel, navArgs.rewardId, navArgs.tierReward))
    }

    @Composable
    override fun Content(viewState: CouponDetailState) {
        RenderViewState(viewState = viewState)
    }

    @Composable
    fun RenderViewState(viewState: CouponDetailState) {
        // Called directly in composition, so it runs again on every recomposition of this
        // function, not once.
        viewModel.checkFraudLevel()
        hostActivity = LocalContext.current as? ComponentActivity

        // Any other state composes nothing here.
        if (viewState is CouponDetailReady) {
            CouponContent(viewState.coupon)
        }
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun CouponContent(coupon: CouponItem?) {
        if (coupon == null) {
            // Keyed on Unit, so the reset and the back press happen once while this branch stays
            // composed; the return below keeps the rest of the screen from composing.
            LaunchedEffect(Unit) {
                viewModel.couponHolder.reset()
                hostActivity?.onBackPressedDispatcher?.onBackPressed()
            }
            return
        }

        // Disabled coupons are shown with a desaturated image
        val colorMatrix = if (coupon.isEnabled) null else ColorMatrix().apply {
            // A saturation of zero turns the image grey; enabled coupons keep a null matrix, so no
            // colour filter is applied to the image.
            setToSaturation(0f)
        }
        // Remembered across recompositions and given to the state collector; the active body reads
        // its current value for its banners.
        val completedTicketVisibility = remember { mutableStateOf(false) }
        val scrollState = rememberScrollState()

        // Starts a single collection that lasts while CouponContent stays in composition, and ends
        // when it leaves.
        LaunchedEffect(Unit) {
            viewModel.store.state.collect(
                CouponDetailStateCollector(this@CouponDetailFragment, completedTicketVisibility)
            )
        }

        val colors = LocalColorTheme.current
        val shapes = LocalShapeScheme.current

        // The end padding of 11dp plus the inner 5dp end padding on the card and image gives the
        // same 16dp as the start edge.
        Box(
            Modifier
                .fillMaxSize()
                .background(colors.backgroundPrimary)
                .padding(start = 16.dp, end = 11.dp),
        ) {
            Column {
                Box {
                    Column(
                        Modifier
                            .fillMaxHeight()
                            .verticalScroll(scrollState),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(Modifier.height(8.dp))
                        // Children stack in order, so the card is drawn first, the image over it
                        // and CouponItemView on top. The card starts 86dp down and its content
                        // another 168dp, so the content begins at 254dp, 8dp below the 246dp
                        // image.
                        Box(contentAlignment = Alignment.TopCenter) {
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(top = 86.dp, end = 5.dp)
                                    .background(colors.backgroundSecondary, shapes.cardShape)
                                    .clipShape(shapes.cardShape),
                            ) {
                                Column(Modifier.padding(top = 168.dp)) {
                                    // Used gets its own error view; Expired and Unknown share
                                    // another; every other status shows the full body.
                                    when (coupon.couponStatus) {
                                        CouponStatus.Used -> AlreadyUsed(coupon)
                                        CouponStatus.Expired,
                                        CouponStatus.Unknown,
                                        -> InvalidOrExpired(coupon)

                                        else -> CouponContentBody(coupon, completedTicketVisibility.value)
                                    }
                                }
                            }

                            GlideImage(
                                model = coupon.imageUrl, contentDescription = "offerImage",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(246.dp)
                                    .padding(end = 5.dp)
                                    .clipShape(shapes.cardShape),
                                contentScale = ContentScale.Crop,
                                colorFilter = colorMatrix?.let { ColorFilter.colorMatrix(it) },
                                failure = placeholder(R.drawable.ic_list_error_coupon),
                            )

                            CouponItemView(coupon)
                        }

                        // Ends the scrollable content one coupon_toolbar_height above the bottom,
                        // the same amount ToastHost is lifted by below.
                        Spacer(Modifier.height(dimensionResource(R.dimen.coupon_toolbar_height)))
                    }

                    androidx.compose.animation.AnimatedVisibility(
                        visible = scrollState.canScrollBackward,
                        enter = fadeIn() + expandVertically(),
                        exit = fadeOut() + shrinkVertically(),
                    ) {
                    }

                    // Declared after the scrolling column, so it is drawn over the content in the
                    // same Box.
                    BackButton(Modifier.padding(start = 8.dp, top = 16.dp))

                    ToastHost(
                        viewModel.toastState,
                        0,
                        Modifier.padding(bottom = dimensionResource(R.dimen.coupon_toolbar_height)),
                    )
                }
            }
        }
    }

    @Composable
    fun CouponContentBody(
        offer: CouponItem,
        completedTicketVisibility: Boolean,
    ) {
        // Composed top to bottom in this order. The actions passed below each receive this
        // fragment.
        BarcodeSection(offer, Modifier.padding(horizontal = 16.dp))
        CouponValidity(offer)
        CouponDetailTitle(offer)
        CouponCountdown(offer)
        CouponDescription(offer)
        CouponReusabilityViews(offer)
        val couponTheme = LocalCouponTheme.current
        // The renderer and the actions both come from LocalCouponTheme, so what appears here
        // depends on the theme provided above this screen.
        couponTheme.renderer.render(offer)
        BcmCouponRow(
            offer,
            CopyCouponCodeAction(this),
        )
        StationCouponRow(
            offer,
            CouponStationFilterAction(this),
        )
        couponTheme.actions(
            offer,
            NavigateBackFromCouponAction(this),
            ShowCouponCopiedToastAction(this),
        )
        // All three banners read the same flag: the happy hour and barcode banners show only while
        // it is false, and the fraud warning shows only while it is true.
        HappyHourBadge(offer, completedTicketVisibility)
        BarcodeOverlay(offer, completedTicketVisibility)
        FraudWarning(completedTicketVisibility)
    }

    @Composable
    fun InvalidOrExpired(offer: CouponItem) {
        CouponDetailTitle(offer)
        CouponDescription(offer)
        OfferErrorView(OfferErrorType.INVALID_OR_EXPIRED)
    }

    @Composable
    fun AlreadyUsed(offer: CouponItem) {
        CouponDetailTitle(offer)
        CouponDescription(offer)
        OfferErrorView(OfferErrorType.ALREADY_USED)
    }

    @Composable
    fun FraudWarning(completedTicketVisibility: Boolean) {
        if (completedTicketVisibility) {
            // Sets the level to Red when the warning enters composition; if the flag turns false
            // and then true again, the effect runs again.
            LaunchedEffect(Unit) {
                viewModel.raltevexHelper.level = FraudLevel.Red
            }
            val colors = LocalColorTheme.current
            BannerText(
                colors.textDangerBackgroundSecondary,
                text = stringResource(R.string.offer_details_hotdog_fraud_notice),
                textColor = colors.textOnDanger,
            )
        }
    }

    @Composable
    fun BarcodeOverlay(
        offer: CouponItem,
        completedTicketVisibility: Boolean,
    ) {
        // Shown only when the coupon has no code and the flag is false; if
        // bottomBarcodeOverlayText is null, the missing-barcode string is used instead.
        if (offer.code == null && !completedTicketVisibility) {
            val colors = LocalColorTheme.current
            BannerText(
                colors.textInfoBackgroundSecondary,
                text = offer.bottomBarcodeOverlayText
                    ?: stringResource(R.string.offer_details_missing_barcode_notice),
                textColor = colors.textOnInfo,
            )
        }
    }

    @Composable
    fun HappyHourBadge(
        offer: CouponItem,
        completedTicketVisibility: Boolean,
    ) {
        // Needs the badge flag set, the coupon disabled and the flag false. Under these conditions
        // timeLimit must be non-null, or the !! throws. For example, a window from 14:00 to 16:00
        // passes "14:00" and "16:00" as the format arguments of invalidLabelRes.
        if (offer.isHappyHourBadgeVisible && !offer.isEnabled && !completedTicketVisibility) {
            val colors = LocalColorTheme.current
            BannerText(
                colors.textDangerBackgroundSecondary,
                text = stringResource(
                    offer.type.invalidLabelRes,
                    timeFormat.format(offer.timeLimit!!.startTime.time),
                    timeFormat.format(offer.timeLimit!!.endTime.time),
                ),
                textColor = colors.textOnDanger,
            )
        }
    }
}
