/*
 * Singleton summary state the presenter starts in before polling.
 */
package app.fueling

object IdleState : SummaryState()
