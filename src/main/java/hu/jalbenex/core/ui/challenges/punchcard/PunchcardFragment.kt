/*
 * Shows one punchcard loaded by the view model. `onStart` requests it by the navigation argument's
 * challenge id. When the state becomes ready, `render` does several things: it fills in the texts,
 * builds a grid of completed and remaining stamps, posts the stamp animator and shows multi-use
 * limits. For special offers, `render` also looks up the game rotation vector sensor. The fragment
 * listens to that sensor only between resume and pause, and `onSensorChanged` slides the glow
 * image sideways as the device tilts. Backend failures arrive as an event and show an error toast.
 */
package hu.jalbenex.core.ui.challenges.punchcard

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.DelegatesAdapter
import app.core.CoreApplication
import base.BaseFragment
import fuelamount.adapter.ItemDelegate
import app.ext.setOutline
import app.ext.checksum
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.prepareSharedElement
import app.ext.sensorManager
import app.ext.setBottomBarVisible
import app.ext.highlightText
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPunchcardBinding
import hu.jalbenex.core.domain.model.Punchcard
import kotlin.random.Random
import mvi.MviFragment
import mvi.UiEvent
import app.punchcard.PunchcardFragmentArgs
import app.punchcard.PunchcardReady
import app.punchcard.PunchcardStampAnimator
import app.punchcard.PunchcardState
import app.remote.OutlineFunction
import stamps.IconFallbackDelegate
import app.adapters2.StampTypeMatcher
import app.di.createDateFormat
import util.rotationMatrix

class PunchcardFragment :
    BaseFragment<FragmentPunchcardBinding, PunchcardState, PunchcardViewModel>(FragmentPunchcardBinding::bind),
    SensorEventListener {

    private val navArgs: PunchcardFragmentArgs by navArgs()
    /**
     * Assigned only in the special-offer branch of render, so onPause checks isInitialized before
     * unregistering.
     */
    lateinit var sensorManager: SensorManager
    /**
     * Set in the same branch as sensorManager, so a non-null value means sensorManager is
     * initialized when onResume re-registers after a pause.
     */
    private var rotationSensor: Sensor? = null

    override val layoutId: Int
        get() = R.layout.fragment_punchcard

    override fun createViewModel(): PunchcardViewModel {
        // The factory comes from the application's component, so the fragment cannot build its
        // view model under any other Application class.
        val factory = (context?.applicationContext as? CoreApplication)?.appComponent()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${MviFragment::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[PunchcardViewModel::class.java]
    }

    override fun render(viewState: PunchcardState) {
        if (viewState is PunchcardReady) {
            val punchcard = viewState.data
            binding.title.text = punchcard.title
            binding.description.text = punchcard.description
            binding.validity.text = getFormattedString(
                R.string.punchcard_valid_from_until,
                createDateFormat(requireContext(), R.string.date_format_default).format(punchcard.validFrom),
                createDateFormat(requireContext(), R.string.date_format_default).format(punchcard.validTo)
            )

            // Example: 10 required and 7 completed gives 3, which picks the plural string. 1 picks
            // the singular, and 0 hides the label below.
            val pending = punchcard.requiredCredits - punchcard.completedCredits
            binding.pendingCredits.text = getFormattedString(
                if (pending == 1) R.string.punchcard_code_to_type_singular else R.string.punchcard_code_to_type_plural,
                pending
            )
            if (pending == 0) {
                binding.pendingCredits.isGone = true
            }

            // Completed stamps come first with false, then the remaining ones with true. For
            // example, 3 of 5 gives false, false, false, true, true.
            val items = ArrayList<Punchcard.Stamp>()
            repeat(punchcard.completedCredits) { items.add(Punchcard.Stamp(punchcard.type, false)) }
            repeat(punchcard.requiredCredits - punchcard.completedCredits) { items.add(Punchcard.Stamp(punchcard.type, true)) }

            // Deterministic seed derived from the punchcard and the customer
            val randomSeed = punchcard.id.checksum() +
                (viewModel.persistentDataSource.customer?.customerID?.checksum() ?: 0L)

            // The Random is seeded from the punchcard id plus the customer id, so the same card
            // for the same customer gets the same sequence on every render. Without a customer,
            // only the card id counts.
            val stampImageLoader = IconFallbackDelegate(punchcard.iconUrl, Random(randomSeed))
            val adapter = DelegatesAdapter<List<Any>>(
                ItemDelegate<Punchcard.Stamp, Any>(R.layout.item_punchcard_stamp, { items, position -> StampTypeMatcher.invoke(this, items, position) }, stampImageLoader)
            )
            adapter.items = items
            binding.recyclerView.adapter = adapter
            // Five stamps per row, so 12 stamps take three rows.
            binding.recyclerView.layoutManager = GridLayoutManager(context, 5)

            requireView().findViewById<View>(R.id.stamp_container).setOutline(action = OutlineFunction(1))

            val stampAnimator = PunchcardStampAnimator(punchcard, this)

            // Posted to the grid's message queue, so the animator runs on a later main-thread
            // turn, after the adapter and layout manager set above.
            binding.recyclerView.post(stampAnimator)

            // The multi-use info is not shown for single-use punchcards
            if (!(punchcard.campaignCompletionMaxCount == 1)) {
                if (punchcard.campaignCompletionMaxCount != null && punchcard.campaignCompletionCount != null) {
                    binding.multiUseInfo2.isVisible = true

                    requireView().findViewById<View>(R.id.multi_use_info_parent)!!.apply {
                        setOutline(action = OutlineFunction(1))
                        isVisible = true
                    }

                    // Minus one is handled as an unbounded limit: the usage count goes in the
                    // first line and the "limit missing" text in the second.
                    if (punchcard.campaignCompletionMaxCount == -1) {
                        binding.multiUseInfo1.text = getFormattedString(R.string.punchcard_usages_count, punchcard.campaignCompletionCount!!)
                        binding.multiUseInfo2.text = getLocalizedString(R.string.punchcard_limit_missing, false)
                        binding.multiUseInfo1.isVisible = true
                    } else {
                        // Example: a max of 5 with 2 completions leaves 3, which selects the
                        // plural attempts and spendings strings.
                        val attemptsLeft = punchcard.campaignCompletionMaxCount!! - punchcard.campaignCompletionCount!!
                        binding.multiUseInfo2.text = getFormattedString(
                            if (attemptsLeft == 1) R.string.punchcard_attempts_left_singular else R.string.punchcard_attempts_left_plural,
                            attemptsLeft
                        )
                        binding.multiUseInfo2.highlightText(
                            getFormattedString(
                                if (attemptsLeft == 1) R.string.punchcard_spendings_required_singular else R.string.punchcard_spendings_required_plural,
                                attemptsLeft
                            ),
                            true
                        )
                    }
                }
            }

            if (punchcard.isSpecialOffer) {
                sensorManager = requireActivity().sensorManager
                val rsv = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)
                rotationSensor = rsv
                // If render runs while not resumed, registration is left to onResume. If the
                // fragment is already resumed, onResume has already run with a null sensor, so
                // registration must happen here.
                if (rsv != null && isResumed) {
                    // Registers at the fastest sampling rate with a maximum report latency of 2
                    // microseconds.
                    sensorManager.registerListener(this, rsv, SensorManager.SENSOR_DELAY_FASTEST, 2)
                }

                binding.glow.isVisible = true
                binding.glowBackground.isVisible = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        rotationSensor?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_FASTEST, 2)
        }
    }

    override fun onPause() {
        super.onPause()
        if (::sensorManager.isInitialized) {
            sensorManager.unregisterListener(this)
        }
    }

    override fun onEvent(event: UiEvent) {
        if (event == PunchcardViewModel.ErrorEvent) {
            binding.toast.errorToast(R.string.toast_backend_error, null, null)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // _binding can be null once the view is gone, so a missing width falls back to 0 and the
        // glow stays at x = 0.
        val width = _binding?.stampContainer?.width
        val imageView = _binding?.glow
        if (event.sensor.type == Sensor.TYPE_GAME_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
            // Shifts the glow horizontally with the device tilt
            imageView?.x = rotationMatrix[6] * (width ?: 0) * 0.65f
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen fetches the punchcard again.
        viewModel.loadPunchcard(navArgs.challengeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)
        setBottomBarVisible(true)
    }
}
