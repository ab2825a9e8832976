/*
 * playRange cancels any earlier load, drops the animator listeners and starts LottieLoopCoroutine
 * on the IO dispatcher with the start and loop raw resources. The coroutine runs in the lifecycle
 * scope of the view tree's owner when one exists, and otherwise in a scope the view creates and
 * keeps in ownScope. Detaching cancels the load and that scope.
 */
package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.RawRes
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks2.LottieLoopCoroutine
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Plays one animation once, then loops a second one. Both are loaded off the main thread first. */
class StartAndLoopLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    private var loading: Job? = null
    /**
     * Created only when no lifecycle owner is found. The SupervisorJob keeps one failed load from
     * cancelling the scope for later calls.
     */
    private var ownScope: CoroutineScope? = null

    fun playRange(@RawRes startRes: Int, @RawRes loopRes: Int) {
        loading?.cancel()
        // Removes every animator listener on the view, including any added from outside, before
        // the new load starts.
        removeAllAnimatorListeners()
        val scope = findViewTreeLifecycleOwner()?.lifecycleScope
            ?: (ownScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main).also { ownScope = it })
        loading = scope.launch(Dispatchers.IO) {
            LottieLoopCoroutine(0L, this@StartAndLoopLottieView, startRes, loopRes).load(this)
        }
    }

    override fun onDetachedFromWindow() {
        loading?.cancel()
        ownScope?.cancel()
        // Clearing the field lets a playRange after reattachment build a fresh scope instead of
        // reusing the cancelled one.
        ownScope = null
        super.onDetachedFromWindow()
    }
}
