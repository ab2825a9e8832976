/*
 * Shows a minigame screen: header texts, an animation area, a reward remark and one action button,
 * each driven by the current MinigameViewState. The Minigame comes from the navigation arguments.
 * Its own Rive configuration is used if present, otherwise a built-in one per game type. Animation
 * callbacks and button clicks go to MinigameViewModel, and the most recent Rive event is kept in
 * composition state so the click handler receives it. Nav.navigateToMinigame is the entry point:
 * it stores the Minigame under the "minigame" key that args reads back.
 */
package hu.jalbenex.core.ui.minigame

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.CoreApplication
import base.BaseComposeFragment
import base.CoreFragment
import base.CoreViewModel
import button.MolButton
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.MinigameRiveConfig
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.MinigameType
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.RiveEventConfig
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.RiveRoundConfig
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.RiveStateConfig
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.TextValueConfig
import hu.jalbenex.core.domain.model.ScreenName
import java.io.Serializable
import kotlinx.coroutines.flow.MutableSharedFlow
import app.minigame.factories.MinigameFragmentArgs
import minigame.MinigameViewModel
import minigame.MinigameViewState
import app.ext.navigateSafe
import androidx.compose.ui.res.stringResource
import rive.MinigameRiveAnimation
import shimmer.HMolShimmerShape
import shimmer.shimmerSkeleton
import snackbar.MolSnackbarHost
import theme.MolTheme
import toolbar.MolTopBar

/**
 * Rendering is delegated to renderScreen. The view model comes from obtainViewModel, which the
 * base fragment uses.
 */
class MinigameFragment : BaseComposeFragment<MinigameViewState, MinigameViewModel>() {
  /**
   * Lazily built from this fragment's arguments, which Nav.navigateToMinigame fills under the
   * "minigame" key.
   */
  private val args: MinigameFragmentArgs by navArgs()

  /**
   * The view model is scoped to this fragment's viewModelStore and built with the app component's
   * factory. If the context is null, the application is not a CoreApplication, or any call in the
   * chain yields null, error() throws IllegalStateException.
   */
  override fun obtainViewModel(): CoreViewModel {
    val application = this.context?.applicationContext as? CoreApplication
    return application?.appComponent()?.viewModelFactory()?.let { factory ->
      ViewModelProvider(
        this.viewModelStore,
        factory,
        this.defaultViewModelCreationExtras,
      )[MinigameViewModel::class.java]
    } ?: error("${CoreFragment::class.simpleName} should not be used without an Application that inherits from CoreApplication")
  }

  @Composable
  override fun renderContent(viewState: MinigameViewState) {
    renderScreen(viewState)
  }

  /**
   * The when has no else branch, so every new MinigameType needs a case here. OTHER reports no
   * screen name.
   */
  override fun getScreenName(): ScreenName? {
    val minigame = args.minigame
    val minigameAttributes = minigame.minigameAttributes
    return when (minigameAttributes.gameType) {
      MinigameType.SPIN_THE_WHEEL -> ScreenName.MINIGAME_FORTUNE_WHEEL
      MinigameType.SLOT_MACHINE -> ScreenName.MINIGAME_SLOT_MACHINE
      MinigameType.OTHER -> null
    }
  }

  @Composable
  fun renderScreen(viewState: MinigameViewState) {
    // Previews have no navigation arguments
    val minigame = if (LocalInspectionMode.current) null else args.minigame
    val minigameAttributes = minigame?.minigameAttributes
    // Falls back to SPIN_THE_WHEEL when no minigame is available (as in previews), so the
    // type-based string resources below still resolve.
    val minigameType = minigameAttributes?.gameType ?: MinigameType.SPIN_THE_WHEEL
    // Built-in Rive configuration used when the minigame does not provide one
    val riveConfig: MinigameRiveConfig? = minigameAttributes?.riveConfig ?: minigame?.let {
      val riveRoundConfig: MinigameRiveConfig?
      when (it.minigameAttributes.gameType) {
        // The wheel uses a single round. Its start trigger is the minigame's category, or
        // "startTrigger" when category is null.
        MinigameType.SPIN_THE_WHEEL -> {
          val stateChangeEvents = listOf(
            RiveEventConfig(riveEvent = "Reward", nativeHandle = "game_finished_positive"),
            RiveEventConfig(riveEvent = "Tap", nativeHandle = "start_trigger"),
            RiveEventConfig(riveEvent = "Contact", nativeHandle = "haptic_feedback_tick"),
          )
          // The wheel round sets no numeric state inputs.
          val reversedTriggers = emptyList<RiveStateConfig>()
          // The first text is filled from a copy key and the second directly from the campaign
          // description.
          val textValues = listOf(
            TextValueConfig(
              textReference = "You won",
              copyKey = "spinthewheel_subpage_winner",
            ),
            TextValueConfig(
              textReference = "Reward description",
              value = it.campaignDescription,
            ),
          )
          val currentRoundTriggers = listOf(
            RiveRoundConfig(
              events = stateChangeEvents,
              states = reversedTriggers,
              textValues = textValues,
              startTrigger = it.category ?: "startTrigger",
            ),
          )

          riveRoundConfig = MinigameRiveConfig(currentRoundTriggers)
        }

        // The slot machine runs two rounds. In the first, "Finished" maps to next_round. In the
        // second, "Finished" with trigger "Reward 1" maps to game_finished_positive, so only the
        // second round ends the game.
        MinigameType.SLOT_MACHINE -> {
          val stateChangeEvents = listOf(
            RiveEventConfig(riveEvent = "Finished", nativeHandle = "next_round"),
            RiveEventConfig(riveEvent = "Tap", nativeHandle = "start_trigger"),
            RiveEventConfig(riveEvent = "Contact", nativeHandle = "haptic_feedback_tick"),
          )
          // The first round sets the three column inputs to 1, 2 and 3.
          val reverseEvents = listOf(
            RiveStateConfig(input = "Col 1", numberValue = 1f),
            RiveStateConfig(input = "Col 2", numberValue = 2f),
            RiveStateConfig(input = "Col 3", numberValue = 3f),
          )
          val textValues = emptyList<TextValueConfig>()
          val currentRoundTriggerName = "Pull"

          val firstRound = RiveRoundConfig(
            events = stateChangeEvents,
            states = reverseEvents,
            textValues = textValues,
            startTrigger = currentRoundTriggerName,
          )

          val stateChangeEvents2 = listOf(
            RiveEventConfig(
              riveEvent = "Finished",
              riveTrigger = "Reward 1",
              nativeHandle = "game_finished_positive",
            ),
            RiveEventConfig(
              riveEvent = "Tap",
              nativeHandle = "start_trigger",
            ),
            RiveEventConfig(
              riveEvent = "Contact",
              nativeHandle = "haptic_feedback_tick",
            ),
          )
          // The second round sets all three column inputs to the same value, 1.
          val reverseEvents2 = listOf(
            RiveStateConfig(input = "Col 1", numberValue = 1f),
            RiveStateConfig(input = "Col 2", numberValue = 1f),
            RiveStateConfig(input = "Col 3", numberValue = 1f),
          )
          val textValues2 = listOf(
            TextValueConfig(
              textReference = "You won",
              copyKey = "slot_machine_subpage_winner",
            ),
            TextValueConfig(
              textReference = "Reward description",
              value = it.campaignDescription,
            ),
          )
          val currentRoundTriggerName2 = "Pull"

          val secondRound = RiveRoundConfig(
            events = stateChangeEvents2,
            states = reverseEvents2,
            textValues = textValues2,
            startTrigger = currentRoundTriggerName2,
          )

          // List order is round order, so firstRound must come before secondRound.
          riveRoundConfig = MinigameRiveConfig(listOf<RiveRoundConfig>(firstRound, secondRound))
        }

        // An OTHER game gets no built-in configuration, so riveConfig is null.
        MinigameType.OTHER -> riveRoundConfig = null
      }
      riveRoundConfig
    }
    // Updated on every Rive event and passed to onButtonClick. Because it uses remember rather
    // than rememberSaveable, it resets when the composition is recreated.
    var lastRiveEvent by remember { mutableStateOf<RiveEventConfig?>(null) }
    val context = LocalContext.current
    // The outer Box lets the snackbar host sit on top of the scrolling column.
    Box(modifier = Modifier.fillMaxSize().background(MolTheme.colors.backgroundPrimary)) {
      Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        MolTopBar(stringResource(minigameType.subpageHeader), null, null, null)
        Text(
          text = stringResource(minigameType.subpageTitle),
          modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
          color = MolTheme.colors.textPrimary,
          textAlign = TextAlign.Center,
          style = MolTheme.typography.title,
        )
        Text(
          text = stringResource(minigameType.subpageSubtitle),
          modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
          color = MolTheme.colors.textSecondary,
          textAlign = TextAlign.Center,
          style = MolTheme.typography.body,
        )
        // While Loading, a circular skeleton replaces the animation, and MinigameRiveAnimation is
        // not composed at all.
        if (viewState == MinigameViewState.Loading) {
          Box(
            modifier = Modifier
              .padding(top = 16.dp)
              .fillMaxWidth()
              .aspectRatio(1f)
              .padding(16.dp)
              .background(MolTheme.colors.skeletonBackground, CircleShape)
          )
        } else {
          // The theme variant is null in previews, where minigame is null.
          val theme = minigame?.minigameAttributes?.gameTypeVariant
          var riveModifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .aspectRatio(minigameType.riveFileRatio)
          // In AnimationLoading the animation is already composed but is overlaid with an inset
          // circular shimmer.
          if (viewState == MinigameViewState.AnimationLoading) {
            riveModifier = riveModifier
              .padding(horizontal = 22.dp)
              .shimmerSkeleton(HMolShimmerShape.Circle)
          }
          // The arguments are positional, so the callback order must match MinigameRiveAnimation's
          // parameters: loaded, event, game started, reward, failed.
          MinigameRiveAnimation(
            theme,
            riveModifier,
            riveConfig,
            { viewModel.onAnimationLoaded() },
            { event ->
              lastRiveEvent = event
              // lastRiveEvent is assigned before the view model is notified, so a click during the
              // resulting state change already sees this event.
              viewModel.onRiveEvent(event)
            },
            { viewModel.onGameStarted() },
            { reward -> viewModel.onRewardReceived(minigame, reward) },
            { viewModel.onAnimationFailed() },
          )
        }
        Spacer(modifier = Modifier.weight(1f))
        // The tax remark animates in only in the Rewarded state.
        AnimatedVisibility(visible = viewState == MinigameViewState.Rewarded) {
          WidgetTaxRemark()
        }
        // Once rewarded, the button switches from the type-specific label to a back label.
        val buttonText = if (viewState == MinigameViewState.Rewarded) {
          stringResource(R.string.back_button_label)
        } else {
          stringResource(minigameType.subpageButton)
        }
        // Finished and Rewarded draw the button in its secondary style.
        val secondaryButton = viewState == MinigameViewState.Finished || viewState == MinigameViewState.Rewarded
        val buttonModifier = Modifier
          .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 48.dp)
          .let {
            // All five states are listed. AnimationLoading and InProgress shimmer the button, and
            // the other states leave it plain.
            when (viewState) {
              MinigameViewState.AnimationLoading, MinigameViewState.InProgress ->
                it.shimmerSkeleton(HMolShimmerShape.Rounded(MolTheme.dimens.cornerRadius))

              MinigameViewState.Finished, MinigameViewState.Rewarded, MinigameViewState.Loading -> it
            }
          }
        MolButton(buttonText, buttonModifier, null, null, null, null, secondaryButton, true) {
          // The view model decides what to do from the current state, the context and the last
          // Rive event.
          viewModel.onButtonClick(viewState, context, lastRiveEvent)
        }
      }
      // Previews get an empty MutableSharedFlow in place of viewModel.messages.
      MolSnackbarHost(
        if (LocalInspectionMode.current) MutableSharedFlow() else viewModel.messages,
        0,
        Modifier.padding(24.dp),
      )
    }
  }

  companion object Nav {
    fun navigateToMinigame(source: Fragment, minigame: Minigame) {
      val navController = source.findNavController()
      val bundle = Bundle()
      // Checked by reflection at runtime. Parcelable wins if Minigame implements both interfaces.
      // The "minigame" key must match the argument name that args reads.
      if (Parcelable::class.java.isAssignableFrom(Minigame::class.java)) {
        bundle.putParcelable("minigame", minigame as Parcelable)
      } else {
        // A Minigame class that is neither Parcelable nor Serializable fails here with
        // UnsupportedOperationException, before any navigation happens.
        if (!Serializable::class.java.isAssignableFrom(Minigame::class.java)) {
          throw UnsupportedOperationException(
            Minigame::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
          )
        }
        bundle.putSerializable("minigame", minigame as Serializable)
      }
      // Opens the minigameFragment destination with the bundle as its arguments.
      navController.navigateSafe(
        R.id.minigameFragment,
        bundle,
        null,
        null,
      )
    }
  }
}
