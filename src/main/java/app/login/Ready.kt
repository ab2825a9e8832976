/*
 * A maintenance state with no data; every use refers to this one shared instance.
 */
package app.login

object Ready : MaintenanceState();
