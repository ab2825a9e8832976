/*
 * A maintenance state with no data, kept as one shared object instance.
 */
package app.login

object Initial : MaintenanceState();
