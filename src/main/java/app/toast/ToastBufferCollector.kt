/*
 * Collects toasts from a shared flow into a Compose snapshot list and keeps at most bufferSize
 * entries by evicting from the front before each append.
 */
package app.toast

import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class ToastBufferCollector(
    private val flow: SharedFlow<ToastData>,
    private val buffer: SnapshotStateList<ToastData>,
    private val bufferSize: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collect suspends for as long as the calling coroutine lives, because a SharedFlow never
        // completes on its own.
        flow.collect(ToastBufferAppender(buffer, bufferSize))
    }

    class ToastBufferAppender(
        private val buffer: SnapshotStateList<ToastData>,
        private val bufferSize: Int
    ) : FlowCollector<ToastData> {
        override suspend fun emit(value: ToastData) {
            // Drop the oldest toast once the buffer is full
            if(buffer.size >= bufferSize) {
                // Removing index 0 keeps the list in arrival order: with bufferSize 3 holding A,
                // B, C, a new D leaves B, C, D.
                buffer.removeAt(0)
            }
            buffer.add(value)
        }

    }
}
