/*
 * Envelope with a status, an error list, a typed response payload and a message, all nullable.
 */
package hu.jalbenex.core.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BaseResponse<out T>(
    val status: String?,
    val errors: List<Error>?,
    val response: T?,
    val message: String?
)
