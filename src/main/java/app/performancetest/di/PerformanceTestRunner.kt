/*
 * Runs one pass of the performance test. It first increments the view model's run counter and
 * passes a Testing state with that count to setState. It then calls eight presenter loads one
 * after another, each on the IO dispatcher and wrapped in viewModel.measure under its own label.
 * Finally it passes TestDone, built from the counter again.
 */
package app.performancetest.di

import hu.jalbenex.core.ui.performancetest.PerformanceTestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All the performance test will be run here.
 */
class PerformanceTestRunner(val viewModel: PerformanceTestViewModel) {

    suspend fun run() {
        // Incremented before Testing is built, so the Testing state carries this run's number
        // rather than the previous one.
        viewModel.runCount++
        viewModel.setState(Testing(viewModel.runCount))
        // Each step is measured separately and loaded off the main thread
        viewModel.measure("home") {
            // withContext suspends until the load returns, so each step finishes before the next
            // label's measure call begins.
            withContext(Dispatchers.IO) { viewModel.performanceTestPresenter.loadHome() }
        }
        viewModel.measure("loyalty") {
            withContext(Dispatchers.IO) { viewModel.performanceTestPresenter.loadLoyalty() }
        }
        viewModel.measure("activity") {
            withContext(Dispatchers.IO) { viewModel.performanceTestPresenter.loadActivity() }
        }
        viewModel.measure("stations") {
            withContext(Dispatchers.IO) { viewModel.performanceTestPresenter.loadStations() }
        }
        viewModel.measure("SF meta") {
            withContext(Dispatchers.IO) { viewModel.performanceTestPresenter.loadSfMeta() }
        }
        viewModel.measure("customer") {
            withContext(Dispatchers.IO) { viewModel.performanceTestPresenter.loadCustomer() }
        }
        viewModel.measure("survey") {
            withContext(Dispatchers.IO) { viewModel.performanceTestPresenter.loadSurvey() }
        }
        viewModel.measure("RMS meta") {
            withContext(Dispatchers.IO) { viewModel.performanceTestPresenter.loadRmsMeta() }
        }
        viewModel.setState(TestDone(viewModel.runCount))
    }
}
