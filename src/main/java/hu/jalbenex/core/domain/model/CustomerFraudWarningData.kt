/*
 * Holds mutable basic and strong warning shown times, serializable with Moshi.
 */
package hu.jalbenex.core.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerFraudWarningData(
    var basicWarningLastShownTime: Long?,
    var strongWarningLastShownTime: Long?
)
