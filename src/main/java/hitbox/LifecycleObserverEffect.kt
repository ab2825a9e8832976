/*
 * Serves as a DisposableEffect body: it adds a ResumeObserver for the tracker to the current
 * owner's lifecycle and returns a LifecycleDisposable that removes that same observer.
 */
package hitbox

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverEffect(
    private val lifecycleOwnerState: State<LifecycleOwner>,
    private val tracker: HitBoxVisibilityTracker,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val lifecycle = lifecycleOwnerState.value.lifecycle
        val observer = ResumeObserver(tracker)
        lifecycle.addObserver(observer)
        // The lifecycle read above is kept, so disposal removes the observer from the lifecycle it
        // was added to.
        return LifecycleDisposable(lifecycle, observer)
    }
}
