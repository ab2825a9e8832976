/*
 * Builds a collector by deriving restricted checks from the config, collecting values through
 * FeatureRegistry with them, and pinning the result to SdkVersion.V1_5, so only V1_5 requests get
 * data.
 */
package app.devicedata

import android.app.Application
import com.adyen.threeds2.Warning
import com.adyen.threeds2.parameters.ConfigParameters

object DeviceDataCollectorFactory {
    fun create(
        application: Application,
        configParameters: ConfigParameters,
        warnings: List<Warning>
    ): DeviceDataCollector {
        val restrictedChecks = RiveScreenParams.restrictedKeys(configParameters)
        val collectedValues = FeatureRegistry(application, restrictedChecks).collect()

        return DeviceDataCollector(warnings, collectedValues, SdkVersion.V1_5)
    }
}
