package app.performancetest.di

/** No test is running. */
object IdleViewState : PerformanceTestEvent()
