/*
 * Shows a list of completed challenges and adds a glow effect driven by the device's rotation
 * sensor. The presenter sends states to render, which shows the loading view, fills the adapter
 * with a closing footer, or shows an error. Tapping a challenge logs an analytics event and
 * navigates by the item's view type. Sensor registration runs in onResume and again after a ready
 * state, but only when the presenter reports special offers. Each rotation reading is passed to
 * the glow listeners that GlowViewRegistrar adds for each view.
 */
package hu.jalbenex.core.ui.challenges.completed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.adapters2.ChallengeClickListener
import app.challenges.rewards.CompletedChallengesAdapterFactory
import app.analytics2.AnalyticsManager
import app.challenges.rewards.ActionToDetails
import app.challenges.rewards.ActionToPunchcard
import app.challenges.rewards.CompletedChallengesPresenter
import app.challenges.rewards.CompletedChallengesPreDrawListener
import app.challenges.rewards.ErrorState
import app.challenges.rewards.InitialState
import app.challenges.rewards.LoadingState
import app.challenges.rewards.LongClickListener
import app.challenges.rewards.ReadyState
import app.challenges.rewards.RewardsState
import app.core.CoreApplication
import app.di.Matrices
import app.ext.coreApplication
import app.ext.getFirstChildView
import app.ext.navigateWithOptionalElement
import app.ext.prepareSharedElement
import app.ext.sensorManager
import app.ui.binding.FragmentCompletedChallengesBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignViewType
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.domain.model.CompletedChallengeItem
import hu.jalbenex.core.domain.model.CompletedChallengesFooter
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.util.analytics.event.TapOfferEvent
import javax.inject.Inject
import base.BaseFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import mvi.MviView

class CompletedChallengesFragment :
    BaseFragment<FragmentCompletedChallengesBinding, RewardsState, CompletedChallengesPresenter>(
        FragmentCompletedChallengesBinding::bind
    ),
    ChallengeClickListener, SensorEventListener {

    @Inject lateinit var presenter: CompletedChallengesAdapterFactory
    /**
     * Assigned only inside registerSensorListener when special offers exist, so it may stay
     * uninitialized for the fragment's whole life.
     */
    lateinit var sensorManager: SensorManager
    /**
     * Created on first access in onViewCreated by invoking a factory built with this fragment,
     * then reused for every render.
     */
    private val challengesAdapter by lazy { CompletedChallengesAdapterFactory(this)() }

    @Inject lateinit var analyticsManager: AnalyticsManager

    /**
     * A set, so adding a view a second time returns false and GlowViewRegistrar skips it.
     */
    val glowViews = mutableSetOf<View>()
    /**
     * Each entry receives one rotation value and the first list child's width, or null, on every
     * sensor event.
     */
    val glowSensorListeners = mutableListOf<(value: Float, width: Int?) -> (Unit)>()

    override val layoutId: Int
        get() = R.layout.fragment_completed_challenges

    override fun createViewModel(): CompletedChallengesPresenter {
        // Throws if the application is not a CoreApplication, or if its component or factory is
        // null.
        val factory = (context?.applicationContext as? CoreApplication)?.component?.viewModelFactory
            ?: throw IllegalStateException(
                "${MviView::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        // Keyed by class in this fragment's store, so a configuration change returns the same
        // presenter.
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[CompletedChallengesPresenter::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any later
        // callback reads them.
        coreApplication.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        glowSensorListeners.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = challengesAdapter
        // The enter transition stays postponed until a matching start call.
        postponeEnterTransition()
        binding.recyclerView.viewTreeObserver.addOnPreDrawListener(
            CompletedChallengesPreDrawListener(this)
        )
        prepareSharedElement(view)
    }

    override fun onChallengeClick(challengeItem: ChallengeItem, view: View, position: Int) {
        analyticsManager.logEvent(
            TapOfferEvent(
                offerType = BaseOfferEvent.OfferType.challenge,
                offerName = challengeItem.title,
                offerId = challengeItem.id,
                offerLocation = BaseOfferEvent.Location.completed_challenges,
                offerPosition = position,
                isCodeIncluded = false
            )
        )
        // Only these two view types navigate; the tap event is logged first in every case.
        when (challengeItem.viewType) {
            CampaignViewType.Simple_challange_view -> navigateWithOptionalElement(ActionToDetails(challengeItem.id), view)
            CampaignViewType.Punchcard_view -> navigateWithOptionalElement(ActionToPunchcard(challengeItem.id), view)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The binding may already be gone when a late sensor event arrives
        val width = _binding?.recyclerView?.getFirstChildView()?.width
        when (event.sensor.type) {
            Sensor.TYPE_GAME_ROTATION_VECTOR -> {
                // The same buffer is overwritten on each event rather than allocated per reading.
                val rotationMatrix = Matrices.matrixBuffer
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                glowSensorListeners.forEach {
                    // Every listener gets element 6 of the matrix just filled, plus the width read
                    // above.
                    it(rotationMatrix[6], width)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Needed because registerSensorListener may never have assigned sensorManager; reading it
        // then would throw UninitializedPropertyAccessException.
        if (::sensorManager.isInitialized) {
            sensorManager.unregisterListener(this)
        }
    }

    override fun onResume() {
        super.onResume()
        registerSensorListener()
    }

    fun registerSensorListener() {
        if (viewModel.hasSpecialOffers) {
            sensorManager = requireActivity().sensorManager
            sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)?.let {
                // Uses the fastest sampling rate with a maximum report latency of 2 microseconds;
                // nothing is registered on devices without this sensor.
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_FASTEST, 2)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun render(viewState: RewardsState) {
        when (viewState) {
            // The initial state starts loading through the presenter; later states arrive back
            // here.
            InitialState -> with(viewModel) { launchExclusive { loadChallenges() } }
            LoadingState -> {
                binding.loadingView.root.visibility = View.VISIBLE
            }
            is ReadyState -> {
                // Old listeners and views are dropped before the adapter rebinds, so glow
                // registration starts fresh for the new items.
                glowSensorListeners.clear()
                glowViews.clear()
                // Only when resumed, since onResume registers on its own otherwise.
                if (isResumed) registerSensorListener()
                binding.loadingView.root.visibility = View.GONE
                // The footer always goes last, so three challenges give four items.
                challengesAdapter.items =
                    viewState.completedChallenges
                        .map { CompletedChallengeItem(it) }
                        .plus(CompletedChallengesFooter)
                challengesAdapter.notifyDataSetChanged()
            }
            ErrorState -> {
                binding.loadingView.root.visibility = View.GONE
                binding.toast.show(R.string.loading_error, null, null)
            }
        }
    }

    // Registers a view once and attaches a glow listener fed by the rotation sensor
    class GlowViewRegistrar(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : (View) -> Unit {
        /**
         * Only the bound receiver is kept; it must be a CompletedChallengesFragment or the cast
         * below throws.
         */
        private val receiver: Any? = boundReceiver

        /**
         * The view gets one LongClickListener the first time it is seen; later calls with the same
         * view change nothing.
         */
        override fun invoke(view: View) {
            val fragment = receiver as CompletedChallengesFragment
            if (fragment.glowViews.add(view))
                fragment.glowSensorListeners.add(LongClickListener(view))
        }
    }
}
