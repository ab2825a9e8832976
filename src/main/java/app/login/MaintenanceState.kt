/*
 * Sealed root type for the states held by the maintenance view model.
 */
package app.login

sealed class MaintenanceState
