/*
 * Sealed root of the states the maintenance screen can be in.
 */
package app.maintenance

sealed class MaintenanceState
