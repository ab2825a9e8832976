/*
 * Data-free singleton case of the sealed DashboardDestination type.
 */
package app.dashboard.actions

object PaymentDestination : DashboardDestination()
