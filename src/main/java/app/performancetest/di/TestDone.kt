/*
 * State set after a run's last load, holding the run counter.
 */
package app.performancetest.di

data class TestDone(val testCount: Int) : PerformanceTestEvent()
