/*
 * Robolectric tests of BaseViewModel's exclusive launching and of its emitted and queued events,
 * using a trivial Int-state subclass. Work on the main looper runs only when idle() drains it, so
 * each step is idled before its asserts.
 */
package mvi

import android.os.Looper
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private object Dropped : UiEvent
    private object Queued : UiEvent
    private class CounterViewModel : BaseViewModel<Int>(0)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun exclusiveJobRefusesASecondOneWhileRunning() {
        val viewModel = CounterViewModel()
        val gate = CompletableDeferred<Unit>()
        /**
         * The job suspends on gate, so it stays running until gate is completed.
         */
        val first = viewModel.launchExclusive { gate.await(); viewModel.setState(viewModel.state + 1) }
        idle()
        assertNotNull(first)
        /**
         * This job is launched while the first still runs. The state still being 0 shows it was
         * refused and never ran.
         */
        viewModel.launchExclusive { viewModel.setState(100) }
        idle()
        assertEquals(0, viewModel.state)
        gate.complete(Unit)
        idle()
        assertEquals(1, viewModel.state)
        /**
         * Once the first job has finished (state 0 to 1), a new exclusive job is accepted and
         * takes the state to 2.
         */
        assertNotNull(viewModel.launchExclusive { viewModel.setState(viewModel.state + 1) })
        idle()
        assertEquals(2, viewModel.state)
    }

    @Test
    fun queuedEventWaitsForTheViewWhileEmittedOneIsDropped() {
        val viewModel = CounterViewModel()
        // Dropped is emitted with no view bound, so it is lost, while Queued is kept until a view
        // binds.
        viewModel.emitEvent(Dropped)
        viewModel.postQueuedEvent(Queued)
        idle()
        val rendered = mutableListOf<Int>()
        val received = mutableListOf<UiEvent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        BaseViewModel.ViewModelBinder.bind(activity, viewModel, { rendered += it }, { received += it })
        idle()
        assertEquals(listOf<UiEvent>(Queued), received)
        viewModel.setState(5)
        viewModel.emitEvent(Dropped)
        idle()
        // Binding renders the current state 0 first, then 5.
        assertEquals(listOf(0, 5), rendered)
        assertEquals(listOf(Queued, Dropped), received)
    }
}
