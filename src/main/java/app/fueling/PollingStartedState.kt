/*
 * Singleton summary state set just before polling is handed off.
 */
package app.fueling

object PollingStartedState : SummaryState()
