/*
 * Wraps any payload under a single request key in JSON.
 */
package hu.jalbenex.core.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BaseRequest<out T>(
    val request: T
)
