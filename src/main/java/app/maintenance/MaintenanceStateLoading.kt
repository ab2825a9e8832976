/*
 * Maintenance state before any result is known; the view model starts in it.
 */
package app.maintenance

object MaintenanceStateLoading : MaintenanceState()
