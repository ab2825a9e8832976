/*
 * Maintenance state with no usable result; it carries no data.
 */
package app.maintenance

object MaintenanceStateUnavailable : MaintenanceState()
