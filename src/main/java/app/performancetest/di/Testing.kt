/*
 * State set when a run starts, holding that run's count.
 */
package app.performancetest.di

data class Testing(val testCount: Int) : PerformanceTestEvent()
