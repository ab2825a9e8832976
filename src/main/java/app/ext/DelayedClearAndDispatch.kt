package app.ext

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateHandle

// Optionally removes the stored result, then hands the value to the callback on the main thread after a short delay.
internal class DelayedClearAndDispatch(
    val clearStored: Boolean,
    val owner: SavedStateHandle,
    val key: String,
    val callback: Function1<Any?, Unit>
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (clearStored) {
            owner.remove<Any?>(key)
        }
        Handler(Looper.getMainLooper()).postDelayed(
            { callback(value) },
            1L
        )
    }
}
