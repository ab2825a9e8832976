/*
 * Sealed root of the dashboard destination objects, with no members.
 */
package app.dashboard.actions

sealed class DashboardDestination
