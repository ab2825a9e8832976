/*
 * Sealed base type for the states that PerformanceTestRunner passes to setState.
 */
package app.performancetest.di

sealed class PerformanceTestEvent
