/*
 * Shows the latest coupons from the navigation arguments in a list and passes device rotation
 * readings to callbacks stored in glowSensorListeners. onResume registers the fragment for game
 * rotation vector events and onPause unregisters it, so callbacks only run while the dialog is
 * resumed. Each event becomes a rotation matrix, and one element of it, together with the width of
 * the list's first child, is handed to every callback. openRewardDetails and the companion's
 * navigateToCouponDetails move on to detail screens. A result returning to resultLauncher reloads
 * the list and closes the dialog.
 */
package hu.jalbenex.core.ui.advertisement

import android.app.Dialog
import android.content.DialogInterface
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.adapters2.AdapterDelegateFactory
import app.adapters2.CouponSpecialOfferList
import app.analytics2.HitBoxTracker
import app.di.Matrices
import app.ext.getCoreApplication
import app.ext.getFirstChildView
import app.ext.getSensorManager
import app.ext.navigateIfNotSelf
import app.ext.navigateWithBundle
import app.ext.trackScreenView
import fraud.FraudsterHelper
import base.BaseBindingDialogFragment
import clicks.bind
import dialog.DismissDialogConfirmListener
import dialog.DismissDialogButtonListener
import dialog.FraudCheckerLifecycleObserver
import dialog.OfferClickListener
import dialog.PersonalOffersDialogArgs
import dialog.OffersDelegateFactory
import dialog.CouponDelegatesFactory
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPersonalOffersDialogBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.dashboard.CouponData
import java.io.Serializable
import javax.inject.Inject

class PersonalOffersDialogFragment :
    BaseBindingDialogFragment<FragmentPersonalOffersDialogBinding>(FragmentPersonalOffersDialogBinding::bind),
    SensorEventListener {

    private val navArgs by navArgs<PersonalOffersDialogArgs>()

    @Inject
    lateinit var viewModelFactory: AdapterDelegateFactory

    val headerAdapter by lazy {
        OffersDelegateFactory(this).invoke()
    }

    /**
     * Built on first access, so onViewCreated and the result callback both update the same adapter
     * instance.
     */
    private val couponAdapter by lazy {
        CouponDelegatesFactory(this).invoke()
    }

    @Inject
    lateinit var tracker: HitBoxTracker

    @Inject
    lateinit var imageLoader: FraudsterHelper

    private var sensorManager: SensorManager? = null

    /**
     * Each callback receives one rotation-matrix value and a width that is null when the list has
     * no child view or the binding is gone.
     */
    val glowSensorListeners = ArrayList<(Float, Int?) -> Unit>()

    var rewardId: String? = null
    var glowEnabled = false
    internal var anchorView: View? = null


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. dismissAllowingStateLoss avoids an exception if the result arrives
     * after the fragment's state has been saved.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        couponAdapter.items = listOf(CouponSpecialOfferList(navArgs.couponsData.latestCoupons))
        couponAdapter.notifyDataSetChanged()
        dismissAllowingStateLoss()
    }


    private val lifecycleObserver: FraudCheckerLifecycleObserver =
        FraudCheckerLifecycleObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(2131558624, container, false)
    }

    override fun onSetupDialog(dialog: Dialog) {
        // The close icon and the dismiss button get different listener types, so they can react
        // differently before closing the dialog.
        binding?.closeIcon?.bind(DismissDialogConfirmListener(dialog))
        binding?.dismissButton?.bind(DismissDialogButtonListener(dialog))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_MARKETING_PERSONALIZED_OFFERS)
        // The manager is stored so onPause can unregister from it. If the device lacks a game
        // rotation vector sensor, nothing is registered and onSensorChanged never runs. The
        // trailing 2 is passed as the maximum report latency in microseconds.
        requireActivity().getSensorManager().apply {
            sensorManager = this
            getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)?.also { sensor ->
                registerListener(this@PersonalOffersDialogFragment, sensor, SensorManager.SENSOR_DELAY_FASTEST, 2)
            }
        }
        binding!!.offersButton.bind(OfferClickListener(this, 0))
    }

    /**
     * The coupon id travels under the "rewardId" key, and sharedElementView is the source view for
     * the transition.
     */
    internal fun openRewardDetails(couponId: String, tierReward: Boolean, sharedElementView: View) {
        val arg = Bundle()
        arg.putString("rewardId", couponId)
        arg.putBoolean("tierReward", tierReward)
        this.navigateWithBundle(
            R.id.action_personalOffersDialogFragment_to_rewardDetailsFragment,
            sharedElementView,
            arg,
            null,
            2132020297
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        trackScreenView(ScreenName.DASHBOARD)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val list = glowSensorListeners
        // Measured once per event, before the sensor type is checked.
        val width = binding?.offersList?.getFirstChildView()?.width
        when (event.sensor.type) {
            Sensor.TYPE_GAME_ROTATION_VECTOR -> {
                fun sensorChanges() {
                    // The buffer is reused on every event instead of being allocated.
                    // getRotationMatrixFromVector fills 9 or 16 values depending on its length, so
                    // index 6 is the third row and first column for a 9-value buffer.
                    var rotationMatrix = Matrices.matrixBuffer
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                    list.forEach { listener ->
                        listener(rotationMatrix[6], width)
                    }
                }
                sensorChanges()
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // The safe call skips unregistering when onResume never stored a manager.
        sensorManager?.unregisterListener(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Callbacks added for an earlier view are dropped, so they stop receiving sensor updates
        // once the view is recreated.
        glowSensorListeners.clear()
        binding!!.offersList.adapter = couponAdapter
        couponAdapter.items = listOf(CouponSpecialOfferList(navArgs.couponsData.latestCoupons))
        couponAdapter.notifyDataSetChanged()
    }


    companion object CouponNavigator {

        /**
         * Decides at runtime how to store CouponData under "data". Parcelable is checked first, so
         * a class implementing both interfaces is parcelled, and a class implementing neither
         * throws UnsupportedOperationException before any navigation happens.
         */
        fun navigateToCouponDetails(source: Fragment, couponData: CouponData) = with(source.findNavController()) {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CouponData::class.java)) {
                bundle.putParcelable("data", couponData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CouponData::class.java)) {
                bundle.putSerializable("data", couponData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    CouponData::class.java.name
                        .plus(" must implement Parcelable or Serializable or must be an Enum.")
                )

            }
            navigateIfNotSelf(
                R.id.action_personalOffersDialogFragment_to_couponDetailsFragment,
                bundle,
                null,
                null
            )
        }
    }
}
