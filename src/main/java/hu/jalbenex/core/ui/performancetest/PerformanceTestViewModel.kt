/*
 * Times named suspend calls and turns each timing into UI events for the performance test screen.
 * runTests starts PerformanceTestRunner with this view model and keeps its job so stopTests can
 * cancel it. measure emits TestStarted, runs the call, then emits TestFinished with statistics
 * over every duration recorded under that name in resultsByName.
 */
package hu.jalbenex.core.ui.performancetest

import kotlin.math.pow
import kotlin.math.sqrt
import mvi.BaseViewModel
import mvi.UiEvent
import app.performancetest.di.IdleViewState
import app.performancetest.di.PerformanceTestEvent
import app.performancetest.di.PerformanceTestPresenter
import app.performancetest.di.PerformanceTestRunner
import kotlinx.coroutines.Job
import app.remote.ServiceResult

class PerformanceTestViewModel(
    val performanceTestPresenter: PerformanceTestPresenter
) : BaseViewModel<PerformanceTestEvent>(IdleViewState) {

    var runCount = 0
    private val resultsByName = mutableMapOf<String, MutableList<Long>>()
    private var testJob: Job? = null

    /** Runs every measured call once more; a run already going on is left to finish. */
    fun runTests() {
        // When launchExclusive gives no job, testJob keeps its previous value.
        launchExclusive { PerformanceTestRunner(this@PerformanceTestViewModel).run() }?.let { testJob = it }
    }

    /** Stops the run going on, if any, and goes back to idle. */
    fun stopTests() {
        testJob?.cancel()
        testJob = null
        setState(IdleViewState)
    }

    suspend fun measure(name: String, measuredSuspendFunction: suspend () -> ServiceResult<*>?) {
        resultsByName.getOrPut(name) { mutableListOf() }
        emitEvent(TestStarted(name))
        val startTime = System.currentTimeMillis()
        val result = measuredSuspendFunction()
        val totalTime = System.currentTimeMillis() - startTime
        // A call that returns null or any other result type counts as code 0.
        val responseCode = when (result) {
            is ServiceResult.Success -> 200
            is ServiceResult.HttpError -> result.code
            else -> 0
        }
        emitEvent(resultsByName[name]?.run {
            add(totalTime)
            // Integer division truncates the average to whole milliseconds, e.g. 1000 and 1501
            // give 1250.
            val avg = sum() / size
            // Population standard deviation in seconds: for 1000 and 1500 ms the average is 1250,
            // each difference is 0.25 s, and the result is 0.25.
            val deviation = sqrt(sumOf { ((avg - it) / 1000.0).pow(2) } / size)
            val minTime = minOrNull() ?: totalTime
            val maxTime = maxOrNull() ?: totalTime
            val jitterTime = maxTime - minTime
            TestFinished(name, responseCode, totalTime, avg, deviation, jitterTime, minTime, maxTime)
        } ?: TestFinished(name, responseCode, totalTime, totalTime, 0.0, 0L, totalTime, totalTime))
    }

    data class TestStarted(val name: String) : UiEvent

    /**
     * All times are in milliseconds except deviationTime, which is in seconds.
     */
    data class TestFinished(
        val name: String,
        val responseCode: Int,
        val lastTime: Long,
        val averageTime: Long,
        val deviationTime: Double,
        val jitterTime: Long,
        val minTime: Long,
        val maxTime: Long
    ) : UiEvent
}
