/*
 * Pushes inputs into a Rive view. The dark mode flag is always set, then number inputs and text
 * runs come from the round at the shared index.
 */
package app.rive.compose

import android.content.Context
import androidx.compose.runtime.MutableIntState
import app.ext.isDarkMode
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.errors.TextValueRunException
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.MinigameRiveConfig
import timber.log.Timber

class RiveInputBinder(
    private val context: Context,
    private val config: MinigameRiveConfig?,
    private val roundCounter: MutableIntState
) : (RiveAnimationView) -> Unit {
    override fun invoke(riveView: RiveAnimationView) {
        val isDarkMode = context.isDarkMode()
        riveView.setBooleanState("State Machine", "Dark mode", isDarkMode)

        // A missing round leaves only the dark mode flag set. Entries with a null numberValue are
        // skipped.
        val roundIndex = roundCounter.intValue
        val config = config?.rounds?.elementAtOrNull(roundIndex)
        config?.let { c ->
            c.states.forEach {
                if (it.numberValue != null) riveView.setNumberState("State Machine", it.input, it.numberValue)
            }
            c.textValues.forEach {
                // A failing text run is logged, and the remaining values are still applied.
                try {
                    riveView.setTextRunValue(it.textReference, it.resolveValue(riveView.context))
                } catch (e: TextValueRunException) {
                    Timber.e(e)
                }
            }
        }
    }
}
