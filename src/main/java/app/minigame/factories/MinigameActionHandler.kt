/*
 * Acts on the presenter state captured at construction. In OnlineOnlyResult it runs the stored
 * callback; in QuitDialog it leaves the minigame screen and notifies the main activity; in any
 * other state it does nothing.
 */
package app.minigame.factories

import androidx.navigation.fragment.findNavController
import androidx.compose.runtime.MutableState
import android.content.Context
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.ui.minigame.MinigameFragment

internal class MinigameActionHandler(
    private val presenterState: MinigameState,
    private val fragment: MinigameFragment,
    private val context: Context,
    private val callbackState: MutableState<(() -> Unit)?>,
) : () -> Unit {

    override fun invoke() {
        if (presenterState == OnlineOnlyResult) {
            // If no callback has been stored yet, the value is null and nothing runs.
            callbackState.value?.invoke()
        } else if (presenterState == QuitDialog) {
            // The back stack is popped before the activity is told; the cast throws
            // ClassCastException if the context is not a MainActivity.
            fragment.findNavController().popBackStack()
            (context as MainActivity).onMinigameFinished()
        }
    }
}
