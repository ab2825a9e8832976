/*
 * Shows one challenge's details and, for special offers, moves a glow view as the device tilts.
 * onStart asks the view model to load the challenge by its navigation id. The view model pushes a
 * loading state and then either a ready state, which renderState binds into the layout, or an
 * error event, which handleEvent turns into a toast. renderState stores the sensor manager, and
 * onResume and onPause then register and unregister the listener, so sensor updates follow the
 * resumed lifecycle.
 */
package hu.jalbenex.core.ui.challenges.details

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.challenge.ChallengeDetailsFragmentArgs
import app.challenge.ChallengeDetailsReady
import app.challenge.ChallengeDetailsState
import app.core.CoreApplication
import hu.jalbenex.core.databinding.FragmentChallengeDetailsBinding
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.getSensorManager
import app.ext.highlightText
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ChallengeType
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView
import mvi.BaseViewModel
import mvi.UiEvent
import mvi.ViewModelOwner
import mvi.ViewModelScope
import app.di.createDateFormat
import util.matrixBuffer

class ChallengeDetailsFragment :
    BaseFragment<FragmentChallengeDetailsBinding, ChallengeDetailsState, BaseViewModel<ChallengeDetailsState>>(FragmentChallengeDetailsBinding::bind),
    SensorEventListener {

    /**
     * Typed navigation arguments; challengeId from here drives every load in onStart.
     */
    private val args: ChallengeDetailsFragmentArgs by navArgs()
    /**
     * Set only by renderState for special offers; onResume and onPause check isInitialized, so
     * challenges that are not special offers never touch the sensor.
     */
    lateinit var sensorManager: SensorManager

    override val layoutId: Int get() = R.layout.fragment_challenge_details

    /**
     * Gets the factory from CoreApplication's appComponent and throws IllegalStateException when
     * the application is another type. The provider is keyed to this fragment's viewModelStore, so
     * it returns the same ChallengeDetailsViewModel for the fragment's lifetime, which the cast in
     * onStart relies on.
     */
    override fun createViewModel(): BaseViewModel<ChallengeDetailsState> {
        val scope: ViewModelScope = ViewModelScope.Fragment
        val application = context?.applicationContext as? CoreApplication
        val factory = application?.appComponent?.viewModelFactory()
            ?: throw IllegalStateException(
                "${ViewModelOwner::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        return when (scope) {
            ViewModelScope.Fragment ->
                ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[ChallengeDetailsViewModel::class.java]
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only the ready state is drawn; while loading, the views keep whatever they showed before.
     */
    override fun renderState(viewState: ChallengeDetailsState) {
        if (viewState is ChallengeDetailsReady) {
            val details = viewState.details
            binding.apply {
                title.text = (details.title)
                description.text = (details.description)

                IconWithLoadingAndFallbackView.loadIcon(
                    imageView = icon,
                    url = details.iconUrl,
                    drawableRes = details.type.icon
                )

                // Both dates use the same date pattern and are inserted into one format string.
                validity.text =
                    getFormattedString(
                        2132017413,
                        createDateFormat(requireContext(), 2132017909).format(details.validFrom),
                        createDateFormat(requireContext(), 2132017909).format(details.validTo)
                    )
                // The multi-use views change only when the max count is known and not 1 and the
                // current count is known. A max of -1 skips the remaining-count arithmetic and
                // shows the completion count instead.
                if (details.campaignCompletionMaxCount != 1 && details.campaignCompletionMaxCount != null && details.campaignCompletionCount != null) {
                    multiUseInfo2.isVisible = true
                    if (details.campaignCompletionMaxCount == -1) {
                        getFormattedString(
                            2132017407,
                            details.campaignCompletionCount!!
                        ).also { multiUseInfo1.text = it }
                        getLocalizedString(2132017408, false)
                            .also { multiUseInfo2.text = it }
                        multiUseInfo1.isVisible = true
                    } else {
                        (details.campaignCompletionMaxCount!! - details.campaignCompletionCount!!)
                            .also { remaining ->
                                getFormattedString(
                                    if (remaining == 1) 2132017405
                                    else 2132017403,
                                    remaining
                                )
                                    .also { multiUseInfo2.text = it }
                            }
                            .run {
                                // Remaining is max minus count, so max 5 and count 2 gives 3, and
                                // the non-singular string is picked in both steps. The first text
                                // is set on multiUseInfo2, and the second is passed to
                                // highlightText in bold on the same view.
                                getFormattedString(
                                    if (this == 1) 2132017406
                                    else 2132017404,
                                    this
                                )
                            }
                            .also { multiUseInfo2.highlightText(it, bold = true) }
                    }
                }
                // Availability is hidden for the two mobility challenge types and shown for every
                // other type.
                availability.isVisible =
                    details.type != ChallengeType.mobility_one_time && details.type != ChallengeType.mobility_challenge

                if (details.isSpecialOffer) {
                    val manager = requireActivity().getSensorManager()
                    sensorManager = manager
                    // Registering here covers data that arrives after onResume has already run
                    // without a manager. When not resumed, onResume registers instead. The last
                    // argument is the maximum report latency in microseconds. Without a game
                    // rotation vector sensor no listener is added, but the glow views still show.
                    if (isResumed) manager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)?.let {
                        manager.registerListener(
                            this@ChallengeDetailsFragment,
                            it,
                            SensorManager.SENSOR_DELAY_FASTEST,
                            2
                        )
                    }
                    glow.isVisible = true
                    glowBackground.isVisible = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)
        setBottomBarVisible(true)
    }

    /**
     * Reloads on every start, so returning to this screen fetches the challenge again and passes
     * through the loading state.
     */
    override fun onStart() {
        super.onStart()
        (viewModel as ChallengeDetailsViewModel).loadChallengeDetails(args.challengeId)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // Reads through the nullable _binding because sensor callbacks can arrive after the view
        // is gone. In that case glow is null, the assignment is skipped, and a missing width
        // counts as 0.
        val width = _binding?.contentContainer?.width
        val glow = _binding?.glow
        if (event.sensor.type == Sensor.TYPE_GAME_ROTATION_VECTOR) {
            val rotationVector = event.values
            SensorManager.getRotationMatrixFromVector(
                matrixBuffer,
                rotationVector
            )
            // Shift the glow horizontally with the device tilt
            val x = matrixBuffer[6]
            // A matrix value of 0.5 on a 1000 px container puts the glow at x = 325, and a
            // negative value moves it left.
            glow?.x = x * (width ?: 0) * 0.65f
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.CHALLENGE_DETAILS)
        // Registers only after renderState has stored a manager, which happens once a special
        // offer has been shown.
        if (::sensorManager.isInitialized) {
            sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)?.let {
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_FASTEST, 2)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops sensor delivery while off screen, and onResume registers the listener again.
        if (::sensorManager.isInitialized) {
            sensorManager.unregisterListener(this)
        }
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            // An error only shows a toast, and the state stays at the loading value the view model
            // set.
            ChallengeDetailsViewModel.OnErrorEvent -> binding.toast.show(2132020011, null, null)
        }
    }
}
