/*
 * Loaded maintenance state whose flag says whether maintenance has ended.
 */
package app.maintenance

data class Ready(
    val maintenanceIsOver: Boolean,
) : MaintenanceState()
