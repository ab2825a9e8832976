/*
 * Maintenance state carrying the isMultipointEnabled flag as its only value.
 */
package app.login

data class Init(val isMultipointEnabled: Boolean) : MaintenanceState();
