/*
 * Shows the customer's loyalty card in a full-screen window: a generated code image with the
 * padded card number, tier-dependent colors, an animation range, and a horizontal list of coupons
 * and subscriptions that snaps one page at a time. onCreate reads the customer, loyalty data and
 * fraud level from the injected preferences and helper, fills the binding, and builds the list.
 * Lifecycle methods come in pairs. onStart and onStop enable and disable an orientation listener
 * that flips the card container. onResume and onPause register and unregister a rotation-vector
 * sensor whose readings go to glow callbacks shared with the coupon delegate.
 */
package hu.jalbenex.core.controller.loyaltycard

import app.ext.appComponent
import app.ext.contentView
import app.ext.getFirstChildView
import app.ext.getSensorManager
import app.ext.highlightText
import app.ext.trackScreen

import app.ui.callbacks.BarcodeLongClickListener
import callbacks.CouponClickCallback
import app.ui.callbacks.CouponModelActionCallback
import app.ui.callbacks.CouponModelCallback
import callbacks.CouponTutorialCallback
import callbacks.CouponsPostAction
import app.ui.callbacks.LoyaltyCardAnimationListener
import app.ui.callbacks.LoyaltyCardFirstListenerProvider
import app.ui.callbacks.LoyaltyCardFirstTabProvider
import app.ui.callbacks.LoyaltyCardLayoutManagerProvider
import app.ui.callbacks.LoyaltyCardSecondListenerProvider
import app.ui.callbacks.LoyaltyCardSecondTabProvider
import app.ui.callbacks.LoyaltyCardSectionsProvider
import callbacks.SubscriptionsScrollListener

import app.di.Matrices
import app.di.QrCodeGenerator
import app.di.getTranslationByResId

import app.analytics2.HitBoxTracker
import app.analytics2.RootViewProvider

import coupons.couponDelegate
import coupons.couponEmptyDelegate
import coupons.couponTutorialDelegate
import coupons.subscriptionDelegate

import app.ui.binding.MainScreenBinding

import delegates.DelegatesAdapter

import fraud.FraudsterHelper

import app.data.AppPreferences

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import hu.jalbenex.core.data.network.model.customer.EmployeeStatus
import hu.jalbenex.core.data.network.model.customer.FraudLevel
import hu.jalbenex.core.data.network.model.customer.LoyaltyCardType
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.Customer
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.domain.model.loyalty.LoyaltyCouponEmpty
import hu.jalbenex.core.domain.model.loyalty.LoyaltyCouponTutorial
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.domain.model.subscription.filterMySubscriptionsWithCoupons

import javax.inject.Inject

/**
 * Every other lifecycle method depends on onCreate having set vb and run injection first, so
 * onCreate must stay the first callback to touch these fields.
 */
open class LoyaltyCardActivity : AppCompatActivity(), RootViewProvider, SensorEventListener {
    /**
     * Read once, at the end of onCreate; a Red level switches the screen to its warning state on
     * top of whatever the card branches set.
     */
    @Inject
    internal lateinit var raltevexHelper: FraudsterHelper

    /**
     * Source of the customer, the loyalty data and the scan-tutorial flag; onCreate also writes
     * that flag back.
     */
    @Inject
    internal lateinit var persistentDataSource: AppPreferences

    /**
     * Cleared of visibility logs on each onCreate, then handed to couponDelegate and used to
     * attach scroll listeners to the coupons list.
     */
    @Inject
    internal lateinit var analyticsManager: HitBoxTracker

    /**
     * Assigned in onCreate; any earlier access, for example through startLottieAnimation, throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var vb: MainScreenBinding

    /** The screen's binding, for the Java providers of its scenes and transitions. */
    val viewBinding: MainScreenBinding
        get() = vb

    /**
     * Attached to couponsRecyclerView in onCreate so that a fling settles on a single item.
     */
    val couponsRecyclerHelper = PagerSnapHelper()

    /**
     * Attached to secondaryList in onCreate, in the same way as the coupons helper.
     */
    val subscriptionsRecyclerHelper = PagerSnapHelper()
    /**
     * The provider's result is cast to a RecyclerView adapter on first access; any other type
     * throws ClassCastException in onCreate.
     */
    internal val subscriptionAdapter by lazy { LoyaltyCardSectionsProvider().invoke() as androidx.recyclerview.widget.RecyclerView.Adapter<*> }
    internal val couponsLayoutManager by lazy { LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) }
    /**
     * Cast to LinearLayoutManager on first access, which happens when onCreate assigns it to
     * secondaryList.
     */
    internal val subscriptionsLayoutManager by lazy { LoyaltyCardLayoutManagerProvider(this).invoke() as LinearLayoutManager }
    /**
     * A transition Scene, entered as the very last step of onCreate, after all views are
     * configured.
     */
    private val startupTracker by lazy { LoyaltyCardFirstTabProvider(this).invoke() as androidx.transition.Scene }
    private val sharedPreferencesLazy by lazy(LoyaltyCardSecondTabProvider(this))
    private val screenBrightnessLazy by lazy(LoyaltyCardFirstListenerProvider(this))
    private val tokenProviderLazy by lazy(LoyaltyCardSecondListenerProvider(this))
    /**
     * Lazy, so it is built on the first onStart, when vb already exists; it rotates the same
     * container that getRootView returns.
     */
    private val orientationListener by lazy { OrientationRotator(this, vb.loyaltyCardContainer) }
    @JvmField
    var redeemScrollingBackground: View? = null
    /**
     * Stays null until onResume finds a special offer, so onPause unregisters only when a manager
     * was fetched.
     */
    private var sensorManager: SensorManager? = null
    /**
     * Benefits mapped to CouponItem and kept only if shouldShowCouponOnLoyalty is true; onResume
     * scans them for special offers.
     */
    internal var couponItems: ArrayList<CouponItem>? = null
    internal var subscriptions: List<SubscriptionItem>? = null
    /**
     * Each callback receives one rotation-matrix value and the first coupon view's width, or null
     * when no child exists; filled through couponDelegate, invoked in onSensorChanged and cleared
     * in onDestroy.
     */
    private val glowSensorListeners: ArrayList<(Float, Int?) -> Unit> = ArrayList()
    /**
     * Both ids start at -1, so no range plays until setResourceIds supplies a pair.
     */
    private val textResources = TextResources2()

    /**
     * Holds the two ids passed to loadingAnimation.playRange; setResourceIds stores both and plays
     * at once, so each call replaces the current range.
     */
    inner class TextResources2(var titleResId: Int = -1, var subtitleResId: Int = -1) {
        fun setResourceIds(title: Int, subtitle: Int) {
            titleResId = title
            subtitleResId = subtitle
            startLottieAnimation()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so the injected fields are ready before any later step
        // reads them.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        val viewBinding = MainScreenBinding.inflate(layoutInflater, contentView, false)
        this.vb = viewBinding
        setContentView(viewBinding.root)
        // Forces the window to fill the screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        viewBinding.closeButton.setOnClickListener { finish() }
        // A tap anywhere on the root closes the card, like the close button.
        viewBinding.root.setOnClickListener { finish() }

        // A null customer gives a null number and counts as unverified, so it falls through to the
        // no-card branch.
        val customer = persistentDataSource.customer
        val loyaltyCardNumber = customer?.loyaltyCardNumber?.toString()
        val isVerified = customer?.isVerified ?: false
        val loyaltyCardType = customer?.loyaltyCardType

        // currentTier must match a TierLevel constant name exactly, or valueOf throws
        // IllegalArgumentException; a missing value falls back to Tier_Level_1.
        val tierLevel = persistentDataSource.loyaltyData?.tier?.currentTier?.let { TierLevel.valueOf(it) } ?: TierLevel.Tier_Level_1

        // Three cases follow: verified with a number, unverified with a number, and no number.
        // Each sets a text color and an animation pair.
        if (loyaltyCardNumber != null) {
            if (isVerified) {
                // The tier color replaces the text color only when this boolean resource is true.
                if (resources.getBoolean(2131034128)) {
                    val tierColor = ContextCompat.getColor(this, tierLevel.color)
                    viewBinding.buttonText.setTextColor(tierColor)
                }
                // Each tier has its own id pair, and setResourceIds plays that range immediately.
                when (tierLevel) {
                    TierLevel.Tier_Level_1 -> textResources.setResourceIds(
                        2131951620,
                        2131951619
                    )

                    TierLevel.Tier_Level_2 -> textResources.setResourceIds(
                        2131951626,
                        2131951625
                    )

                    TierLevel.Tier_Level_3 -> textResources.setResourceIds(
                        2131951624,
                        2131951623
                    )

                    TierLevel.Tier_Level_4 -> textResources.setResourceIds(
                        2131951628,
                        2131951627
                    )
                }

                val barcodeOrBitmap = QrCodeGenerator.generate(this, loyaltyCardNumber)

                viewBinding.barcodeImage.setImageBitmap(barcodeOrBitmap)

                // Only the displayed text is padded; the code image and the long-click listener
                // use the raw number.
                val cardNumber = Customer.generatePaddedLoyaltyCardNumber(loyaltyCardNumber)
                viewBinding.barcodeNumber.text = cardNumber

                when (loyaltyCardType) {
                    LoyaltyCardType.PLASTIC -> {
                        viewBinding.buttonText.setTextRemote(2132018195)
                        viewBinding.loyaltyCardSubtitle.text =
                            getTranslationByResId(2132018194, this, false)
                    }

                    // A missing card type is shown the same way as VIRTUAL.
                    LoyaltyCardType.VIRTUAL, null -> {
                        viewBinding.buttonText.setTextRemote(2132018200)
                        viewBinding.loyaltyCardSubtitle.text = getTranslationByResId(2132018185, this, false)
                    }
                }

            } else {
                val color = ContextCompat.getColor(this, 2131101694)
                viewBinding.buttonText.setTextColor(color)

                textResources.setResourceIds(2131951630, 2131951629)

                val barcodeOrBitmap = QrCodeGenerator.generate(this, loyaltyCardNumber)
                viewBinding.barcodeImage.setImageBitmap(barcodeOrBitmap)

                val cardNumber = Customer.generatePaddedLoyaltyCardNumber(loyaltyCardNumber)
                viewBinding.barcodeNumber.text = cardNumber

                viewBinding.loyaltyCardSubtitle.text =
                    getTranslationByResId(2132018189, this, false)
                viewBinding.loyaltyCardSubtitle.highlightText(getTranslationByResId(2132018190, this, false), true)
            }
            // One listener instance, holding the raw number, serves both the image and the number
            // text.
            val longListener = BarcodeLongClickListener(this, loyaltyCardNumber)
            viewBinding.barcodeImage.setOnLongClickListener(longListener)
            viewBinding.barcodeNumber.setOnLongClickListener(longListener)
        } else {
            val color = ContextCompat.getColor(this, 2131101698)
            viewBinding.buttonText.setTextColor(color)

            textResources.setResourceIds(2131951622, 2131951621)

            // With no card number, a fixed drawable replaces the code, and the number and long-tap
            // title are hidden.
            viewBinding.barcodeImage.setImageResource(2131231090)
            viewBinding.barcodeNumber.isVisible = false
            viewBinding.longTapTitle.isVisible =  false
            viewBinding.loyaltyCardSubtitle.text =
                getTranslationByResId(2132018187, this, false)
            viewBinding.loyaltyCardSubtitle.highlightText(getTranslationByResId(2132018188, this, false), true, 2131101324, null)
        }

        // Tier colors are applied in every branch, so a customer without a card still gets
        // Tier_Level_1 colors unless the loyalty data names a tier.
        val employeeTextColor = ContextCompat.getColor(this, tierLevel.textColor)
        viewBinding.actionText.setTextColor(employeeTextColor)

        val tierColorStateList = ContextCompat.getColorStateList(this, tierLevel.color)
        viewBinding.employeeRow.backgroundTintList = tierColorStateList

        // Shown only for EmployeeStatus.HOST; a null customer hides the row.
        viewBinding.employeeRow.isVisible = persistentDataSource.customer?.employeeStatus == EmployeeStatus.HOST

        // Full brightness is forced only when there is a code to scan; the attributes are assigned
        // back so the window applies the change.
        if (loyaltyCardNumber != null) {
            val window = window
            val layoutParams = window.attributes
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            window.attributes = layoutParams
        }

        // getIntExtra defaults to 0, so 0 also means "no message"; any other value is shown in the
        // toast.
        intent.getIntExtra("extra_success_toast_message", 0).takeIf { it != 0 }?.let {
            viewBinding.errorToast.show(it, null, null)
        }

        analyticsManager.clearVisibilityLogs()

        viewBinding.couponsRecyclerView.layoutManager = couponsLayoutManager
        viewBinding.secondaryList.layoutManager = subscriptionsLayoutManager
        viewBinding.secondaryList.addOnScrollListener(SubscriptionsScrollListener(this))

        val adapter = DelegatesAdapter<List<Any>>(
            couponDelegate(analyticsManager, glowSensorListeners, CouponClickCallback(this)),
            couponEmptyDelegate { finish() },
            couponTutorialDelegate(CouponTutorialCallback(this)),
            subscriptionDelegate(CouponModelCallback(this), CouponModelActionCallback(this))
        )

        // The ArrayList from filterTo is what onResume later scans for special offers.
        couponItems = persistentDataSource.loyaltyData?.benefits?.map { CouponItem.fromBenefitResponse(it) }?.filterTo(ArrayList()) { it.shouldShowCouponOnLoyalty() }
        subscriptions = persistentDataSource.loyaltyData?.subscriptions?.filterMySubscriptionsWithCoupons()
        // When there are no coupons and no subscriptions, the list holds just the empty item,
        // whose delegate closes the screen, and the blur setup below is skipped.
        val couponList = if (couponItems.isNullOrEmpty() && subscriptions.isNullOrEmpty()) {
            listOf(LoyaltyCouponEmpty)
        }
        else {
            // Both blurs share one radius dimension and blur their own content views.
            viewBinding.topBlur.setupWith(viewBinding.topBlurContent)
                .setBlurRadius(resources.getDimension(2131165424))
            viewBinding.bottomBlur.setupWith(viewBinding.bottomBlurContent)
                .setBlurRadius(resources.getDimension(2131165424))
            viewBinding.topBlur.setOnClickListener { it.visibility = View.GONE }
            // Tapping the bottom blur calls setBlurVisibility(true), which swaps to the top blur
            // and hides the bottom blur, its gradient and the long-tap title.
            viewBinding.bottomBlur.setOnClickListener { setBlurVisibility(true) }
            setBlurVisibility(false)

            // Tutorial first, then subscriptions, then coupons
            val existingCoupons: List<Any> = couponItems ?: emptyList()
            val existingSubscriptions: List<Any> = subscriptions ?: emptyList()
            // For example, 2 subscriptions and 3 coupons give six items: the tutorial, s1, s2, c1,
            // c2 and c3.
            listOf<Any>(LoyaltyCouponTutorial) + (existingSubscriptions + existingCoupons)
        }
        adapter.items = couponList
        couponsRecyclerHelper.attachToRecyclerView(viewBinding.couponsRecyclerView)
        subscriptionsRecyclerHelper.attachToRecyclerView(viewBinding.secondaryList)
        // isInvisible keeps the list measured and laid out while hidden; the posted action runs
        // later, after onCreate has returned.
        viewBinding.couponsRecyclerView.isInvisible = true
        viewBinding.couponsRecyclerView.setHasFixedSize(true)
        viewBinding.secondaryList.setHasFixedSize(true)
        viewBinding.couponsRecyclerView.adapter = adapter
        viewBinding.secondaryList.adapter = subscriptionAdapter
        viewBinding.couponsRecyclerView.post(CouponsPostAction(this))
        analyticsManager.attachScrollListeners(viewBinding.couponsRecyclerView, this)

        // Null and false both mean "not shown". The flag is saved before the activity starts, so
        // the tutorial opens automatically only once.
        if (persistentDataSource.aboutScanTutorialShown != true) {
            persistentDataSource.aboutScanTutorialShown = true
            val intent = Intent(this, AboutScanningActivity::class.java)
            startActivity(intent)
        }

        viewBinding.hintText.setOnClickListener {
            val intent = Intent(this, AboutScanningActivity::class.java)
            startActivity(intent)
        }


        val fraudLevel = raltevexHelper.level

        // This block runs after the card branches, so for Red it overrides their text color and
        // animation range.
        if (fraudLevel == FraudLevel.Red) {
            val color = ContextCompat.getColor(this, 2131101694)
            viewBinding.buttonText.setTextColor(color)

            viewBinding.loadingAnimation.playRange(2131951630, 2131951629)

            viewBinding.raltevexWarningLayer.isVisible = true
            viewBinding.hiddenBarcodeImage.isVisible = true
            // The barcode views become invisible rather than gone, so the layout keeps its
            // positions under the warning layer.
            viewBinding.barcodeImage.isInvisible = true
            viewBinding.barcodeNumber.isInvisible = true
            viewBinding.barcodeBackground.isInvisible = true
            // Disabling the blurs keeps them from reacting while the warning is shown.
            viewBinding.topBlur.isEnabled = false
            viewBinding.bottomBlur.isEnabled = false

            viewBinding.progressAnimation.addAnimatorListener(LoyaltyCardAnimationListener(this))
            viewBinding.progressAnimation.playAnimation()
        }

        // Entered last, so the scene sees the fully configured views.
        startupTracker.enter()
    }

    /**
     * Plays only when both ids have been set, which is why it does nothing before setResourceIds.
     */
    fun startLottieAnimation(){
        if (textResources.titleResId != -1 && textResources.subtitleResId != -1) {
            vb.loadingAnimation.playRange(textResources.titleResId, textResources.subtitleResId)
        }
    }

    fun setRedeemScrollingBackground(view: View?) {
        this.redeemScrollingBackground = view
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared list after destruction leaves no callbacks for late sensor events to
        // call.
        glowSensorListeners.clear()
    }

    final override fun onPause() {
        super.onPause()
        // If onResume never fetched a manager, nothing is unregistered.
        sensorManager?.unregisterListener(this)
    }

    final override fun onResume() {
        super.onResume()
        trackScreen(ScreenName.LOYALTY_CARD)
        // Special offers glow with the device rotation
        if (!couponItems.isNullOrEmpty() && couponItems!!.any { it.isSpecialOffer}) {
            // Registration happens only when at least one coupon is a special offer; a device
            // without a game rotation vector sensor registers nothing.
            sensorManager = getSensorManager()
            sensorManager?.let { sm ->
                sm.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)?.also {
                    // The fourth argument is the maximum report latency in microseconds, so events
                    // are delivered almost without batching.
                    sm.registerListener(this, it, SensorManager.SENSOR_DELAY_FASTEST, 2)
                }
            }
        }
    }

    final override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    final override fun onSensorChanged(event: SensorEvent) {
        val listeners = glowSensorListeners
        // The first child view of the coupons list; its width is null when the list has no
        // children.
        val layoutManager = vb.couponsRecyclerView.getFirstChildView()
        val fixedWidth = layoutManager?.width

        if (event.sensor.type == Sensor.TYPE_GAME_ROTATION_VECTOR) {
            val rotationMatrix: FloatArray = Matrices.matrixBuffer
            // Writes into a shared buffer that every event overwrites, so listeners must use the
            // value during the call.
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)

            for (l in listeners) {
                // Every callback receives the same matrix element, at index 6, together with the
                // same width.
                l(rotationMatrix[6], fixedWidth)
            }
        }
    }

    final override fun onStart() {
        // Enabled before super.onStart and disabled in onStop, so orientation events arrive only
        // while the activity is started.
        orientationListener.enable()
        super.onStart()
    }

    final override fun onStop() {
        orientationListener.disable()
        super.onStop()
    }

  /**
   * Two complementary states: true shows only the top blur; false shows the bottom blur, its
   * gradient and the long-tap title.
   */
  fun setBlurVisibility(isVisible: Boolean) {
      vb.topBlur.isVisible = isVisible
      vb.bottomBlur.isVisible = !isVisible
      vb.bottomBlurTopBottomGradient.isVisible = !isVisible
      vb.longTapTitle.isVisible = !isVisible
  }

    // Turns the view upside down while the device is held upside down (state 3) and back when upright (state 1)
    class OrientationRotator(context: Context, private val rotatingView: View) : OrientationEventListener(context) {
        /**
         * Starts at 1, meaning upright; 3 means flipped.
         */
        private var orientationState: Int = 1

        override fun onOrientationChanged(orientation: Int) {
            // Example: in state 1, a reading of 180 is within 146..214, so the state becomes 3 and
            // the view rotates by 180. In state 3, readings of 90 or 200 change nothing, while 10
            // or 340 (outside 35..325) reset the state to 1 and rotate back. The gap between the
            // ranges keeps the view from flipping back and forth near the edges. In state 3,
            // ORIENTATION_UNKNOWN (-1) also takes the reset path.
            if (orientation >= 35 && orientation <= 325 || orientationState == 1) {
                if (orientation in 146..214 && orientationState != 3) {
                    orientationState = 3
                    rotatingView.animate().rotation(180.0f).setDuration(250L).start()

                }
            } else {
                orientationState = 1
                rotatingView.animate().rotation(0.0f).setDuration(250L).start()
            }
        }
    }

    /**
     * Supplies the card container as the root view for RootViewProvider; this is the same view
     * that the orientation listener rotates.
     */
    final override fun getRootView(): View = vb.loyaltyCardContainer

    companion object {
        // Read by the decompiled callbacks before they use the activity
        const val INITIAL_VALUE = 0
    }
}
