package app.dashboard.actions

import android.content.Context
import android.hardware.SensorManager
import android.os.Build
import ui.snowfall.SnowfallView
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import app.network2.AuthHeaderInterceptor

// Shared by several suppliers; [kind] selects which value is produced.
class DeviceInfoProvider(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as DashboardFragment).refreshDashboard()
            Unit
        }

        1 -> (target as SnowfallView).context.getSystemService(
            Context.SENSOR_SERVICE,
        ) as SensorManager

        else -> {
            target as AuthHeaderInterceptor
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Device name, without repeating the manufacturer if the model already starts with it.
            val device = if (!model!!.startsWith(manufacturer!!, false)) {
                "$manufacturer $model"
            } else {
                model
            }
            "$device; Android ${Build.VERSION.RELEASE}"
        }
    }
}
