/*
 * Runs a scratch-card screen by drawing each ScratchcardState the view model emits and answering
 * scratch, roll and tilt callbacks from ScratchCardView. The Initial state registers the fragment
 * as the card's listener and starts the fetch. NotRevealed shows a random result label and the
 * prize. A roll past 0.15 emits ModelFactory, and onViewEvent answers it by launching the reveal
 * and mapping the reward type to Idle, Expired or Scratching, which renderViewState then shows as
 * the points button, the voucher button or the lose button. Scratch callbacks set
 * viewModel.scratchPending and feed bursts into the particle view's shared queue, which is capped
 * at 1000.
 */
package hu.jalbenex.core.ui.scratchcard

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.CoreApplication
import base.BaseFragment
import clicks.ViewClickBinder
import com.bumptech.glide.Glide
import hu.jalbenex.core.databinding.FragmentScratchcardBinding
import app.ext.ViewUtils
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchcardRewardType
import kotlin.random.Random
import kotlin.random.nextInt
import scratchcard.ScratchcardLoseClickListener
import mvi.ScratchcardVariant
import mvi.UiEvent
import mvi.ViewModelInjector
import scratchcard.ScratchCardListener
import scratchcard.ScratchCardView
import ui.scratchcard.Expired
import ui.scratchcard.Failed
import ui.scratchcard.Idle
import ui.scratchcard.Initial
import ui.scratchcard.Loading
import ui.scratchcard.NotRevealed
import ui.scratchcard.ParticleOffsetRunnable
import scratchcard.ScratchcardExpiredClickListener
import ui.scratchcard.FetchScratchcardLambda
import ui.scratchcard.ScratchcardFragmentArgs
import scratchcard.ScratchcardIdleClickListener
import ui.scratchcard.ScratchcardImageListener
import ui.scratchcard.ScratchcardRevealLambda
import ui.scratchcard.ScratchcardState
import ui.scratchcard.dataSource
import ui.scratchcard.Scratching

class ScratchcardFragment :
    BaseFragment<FragmentScratchcardBinding, ScratchcardState, ScratchCardModel>(
        FragmentScratchcardBinding::bind
    ), ScratchCardListener {

    /**
     * Resolved lazily, and read only when the Initial state runs, where forceRefresh is passed to
     * the fetch.
     */
    val navArgsLazy = navArgs<ScratchcardFragmentArgs>()

    override val layoutId: Int get() = R.layout.fragment_scratchcard

    /**
     * The variant is fixed to Default, so the provider always uses this fragment's viewModelStore
     * together with the factory taken from the CoreApplication component.
     */
    override fun createViewModel(): ScratchCardModel {
        val variant: ScratchcardVariant = ScratchcardVariant.Default
        val application = context?.applicationContext as? CoreApplication
        val factory = application?.component()?.viewModelFactory()
        if (factory != null) {
            val provider = when (variant) {
                ScratchcardVariant.Default -> ViewModelProvider(
                    viewModelStore,
                    factory,
                    defaultViewModelCreationExtras
                )
                else -> throw NoWhenBranchMatchedException()
            }
            return provider[ScratchCardModel::class.java]
        }
        // Reached when the context is null, when the application is not a CoreApplication, or when
        // its component gives no factory.
        throw IllegalStateException(
            "${ViewModelInjector::class.simpleName} should not be used without an Application that inherits from CoreApplication"
        )
    }

    /**
     * Only ModelFactory is handled, and every other UiEvent is ignored.
     */
    override fun onViewEvent(event: UiEvent) {
        when (event) {
            ScratchCardModel.ModelFactory -> {
                val model = viewModel
                // If no scratch card has been loaded yet, the event is dropped and no reveal is
                // launched.
                val model2 = model.scratchCard ?: return
                model.launchExclusive { ScratchcardRevealLambda(model, model2.campaignId)() }
                // The card is read again after the reveal is launched, and if it is null by then
                // the state is left unchanged.
                val model3 = model.scratchCard ?: return
                // CREDIT_POINTS maps to Idle, which shows the get-points button. ISSUE_VOUCHER
                // maps to Expired, which shows the get-voucher button. NONE maps to Scratching,
                // which shows the lose button.
                model.setState(
                    when (model3.scratchcardRewardType) {
                        ScratchcardRewardType.CREDIT_POINTS -> Idle
                        ScratchcardRewardType.ISSUE_VOUCHER -> Expired
                        ScratchcardRewardType.NONE -> Scratching
                    }
                )
            }

            else -> {}
        }
    }

    override fun renderViewState(viewState: ScratchcardState) {
        when (viewState) {
            Initial -> {
                view?.findViewById<View>(R.id.slot_animation)?.let {
                    // When the resource flag disables animations, the slot view is hidden rather
                    // than animated.
                    if (resources.getBoolean(R.bool.enable_slot_machine_animations)) {
                        val loadAnimation = AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.loading_animation
                        )
                        // Sets the loading animation to run for 30 seconds.
                        loadAnimation.duration = 30000L
                        it.startAnimation(loadAnimation)
                    } else {
                        it.visibility = View.GONE
                    }
                }
                // This fragment has to be registered before scratching starts, or none of the
                // ScratchCardListener callbacks below would reach it.
                requireView().findViewById<ScratchCardView?>(R.id.scratch_view)
                    ?.scratchCardEventListener = this
                val model = viewModel
                val inst = navArgsLazy.value
                model.launchExclusive { FetchScratchcardLambda(model, inst.forceRefresh)() }
            }

            Loading -> {
                binding.fullScreenLoadingView.root.visibility = View.VISIBLE
            }

            Idle -> {
                showWinState()
                binding.winLabel.setTextRemote(R.string.scratchcard_label_get_points_long)
                binding.winButton.setTextRemote(R.string.scratchcard_button_get_points)
                ViewClickBinder.bind(
                    binding.winButton,
                    ScratchcardIdleClickListener(this)
                )
                binding.button.playAnimation()
            }

            Expired -> {
                showWinState()
                binding.winLabel.setTextRemote(R.string.scratchcard_label_get_voucher)
                binding.winButton.setTextRemote(R.string.scratchcard_button_get_voucher)
                ViewClickBinder.bind(
                    binding.winButton,
                    ScratchcardExpiredClickListener(this)
                )
                binding.button.playAnimation()
            }

            is NotRevealed -> {
                // Hides the loading overlay that the Loading state made visible.
                binding.fullScreenLoadingView.root.visibility = View.GONE
                val strArr =
                    if (viewState.isWinner) {
                        arrayOf(
                            R.string.scratchcard_label_win_answer1,
                            R.string.scratchcard_label_win_answer2,
                            R.string.scratchcard_label_win_answer3
                        )
                    } else {
                        arrayOf(
                            R.string.scratchcard_label_lose_answer1,
                            R.string.scratchcard_label_lose_answer2,
                            R.string.scratchcard_label_lose_answer3
                        )
                    }
                // strArr.indices is 0..2, so each of the three labels has an equal chance.
                binding.resultLabel.setTextRemote(strArr[Random.Default.nextInt(strArr.indices)])
                if (viewState.isWinner) {
                    binding.prizeName.text =
                        viewState.prizeName
                    val url = viewState.iconUrl
                    // A missing icon URL falls back to the bundled bonus-points drawable, and
                    // Glide uses the same drawable when loading fails.
                    if (url == null) {
                        binding.prizeImage.setImageResource(R.drawable.bonus_points_logo_bordered)
                    } else {
                        Glide.with(requireContext())
                            .load(url)
                            .listener(ScratchcardImageListener(this))
                            .error(R.drawable.bonus_points_logo_bordered)
                            .into(binding.prizeImage)
                    }
                } else {
                    binding.prizeName.setTextRemote(R.string.scratchcard_text_lose)
                    binding.prizeImage.visibility = View.GONE
                    binding.loseAnimation.visibility = View.VISIBLE
                }
            }

            is Failed -> {
                binding.fullScreenLoadingView.root.visibility = View.GONE
                // Stops further scratching once loading has failed.
                requireView().findViewById<ScratchCardView?>(R.id.scratch_view)?.setEnabled(false)
                binding.toast.showError(R.string.error_general, null, null)
            }

            Scratching -> {
                binding.loseButton.apply {
                    visibility = View.VISIBLE
                    ViewClickBinder.bind(
                        binding.loseButton,
                        ScratchcardLoseClickListener(this@ScratchcardFragment)
                    )
                }
            }
        }
    }

    /**
     * Closes the model's data source before popping this screen off the back stack.
     */
    fun navigateBack() {
        viewModel.dataSource.close()
        findNavController().popBackStack()
    }

    fun showWinState() {
        binding.generalLabel.visibility = View.GONE
        binding.winLabel.visibility = View.VISIBLE
        binding.winButton.visibility = View.VISIBLE
    }

    /**
     * f and f2 are the scratch position, and z requests a particle burst. scratchPending is set on
     * every call, whether or not z is true.
     */
    override fun onScratchStateChanged(
        f: Float,
        f2: Float,
        z: Boolean
    ) {
        viewModel.scratchPending = true
        if (z) {
            // _binding is used here because callbacks can arrive after the view is gone, in which
            // case nothing is spawned.
            val particleView = _binding?.particleView ?: return
            val queue = particleView.particles
            // Each burst adds ten particles, and the loop counter itself is unused.
            val intRange = 1.rangeTo(10)
            val iArr = particleView.colors
            val it: Iterator<Int> = intRange.iterator()
            while (it.hasNext()) {
                (it as IntIterator).nextInt()
                // Spread scales with density. At density 2, x jitters within -8..8 px and y within
                // -4..4 px, and each velocity is one of -4, -2, 0, 2 or 4.
                val intRange2 = (-4 * particleView.density)
                    .toInt()..
                        (4 * particleView.density).toInt()
                val f3 = Random.Default.nextInt(intRange2) + f + particleView.offsetX
                val intRange3 = (-2 * particleView.density).toInt()..
                        (2 * particleView.density).toInt()
                // Colors are picked with nextInt(iArr.size), so the particle view's colors array
                // must not be empty.
                queue.add(
                    Particle(
                        f3,
                        Random.Default.nextInt(intRange3) + f2 + particleView.offsetY,
                        Random.Default.nextInt(-2..2) * particleView.density,
                        Random.Default.nextInt(-2..2) * particleView.density,
                        iArr[Random.Default.nextInt(iArr.size)]
                    )
                )
            }
            // Keep at most 1000 particles by dropping the oldest ones
            val size = queue.size
            if (size <= 1000) {
                return
            }
            val it2 = queue.iterator()
            // With 1007 particles queued, seven are removed from the front of the iteration order,
            // leaving exactly 1000.
            val size2 = queue.size - 1000
            for (i2 in 0 until size2) {
                if (it2.hasNext()) {
                    it2.next()
                    it2.remove()
                }
            }
        }
    }

    override fun onRollChanged(f: Float) {
        val model = viewModel
        // The threshold is strict, so a roll of exactly 0.15 does not reveal. Once the state
        // leaves NotRevealed, further rolls emit nothing.
        if (model.state is NotRevealed && f > 0.15f) {
            model.emitEvent(ScratchCardModel.ModelFactory)
        }
    }

    override fun onTilt(f: Float, f2: Float, f3: Float) {
        _binding?.tiltView?.let {
            // The X shift is the negated tilt times 30 dp, so f = 0.5 moves the view left by 15 dp
            // worth of pixels.
            it.setTranslationX(ViewUtils.dpToPx(30) * f * -1.0f)
        }
        _binding?.tiltView?.let {
            // The Y shift uses f3, while f2 is used only as the particle view's startY.
            it.setTranslationY(f3 * ViewUtils.dpToPx(30))
        }
        _binding?.particleView?.let {
            it.startX = f
            it.startY = f2
        }
    }

    override fun onTouchEnabledChanged(z: Boolean) {
        // Scrolling is switched off while touch scratching is enabled, and switched back on when
        // it is disabled.
        _binding?.scrollView?.setEnableScrolling(!z)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        this.prepareSharedElement(view)
        // Hides the bottom bar for this screen.
        this.setBottomBarVisible(false)
        val particleView = binding.particleView
        // Posting defers ParticleOffsetRunnable to the scratch view's message queue instead of
        // running it inside onViewCreated.
        binding.scratchView.post(ParticleOffsetRunnable(this, particleView))
    }
}
