/*
 * Singleton dashboard entry whose isConfigured returns true only when the project ID and public
 * app key strings are both non-empty and the widget-ID integer resource exists and is non-zero;
 * the key is not read when the project ID is empty.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.R

import android.content.Context
import android.content.res.Resources

data object CyteZoData : BaseDashboardData() {
    fun isConfigured(context: Context): Boolean {
        val projectId: String = context.getString(R.string.cytezo_project_id)
        if (projectId.isNotEmpty()) {
            val publicAppKey: String = context.getString(R.string.cytezo_public_app_key)
            if (publicAppKey.isNotEmpty() && hasWidgetId(context)) {
                return true
            }
        }
        return false
    }

    private fun hasWidgetId(context: Context): Boolean {
        return try {
            // A missing resource counts as unconfigured instead of throwing.
            context.resources.getInteger(R.integer.cytezo_widget_ids) != 0
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
