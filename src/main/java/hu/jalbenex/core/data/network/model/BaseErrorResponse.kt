/*
 * Holds an error envelope of status, errors, an untyped response and a message, all optional.
 */
package hu.jalbenex.core.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BaseErrorResponse(
    val status: String?,
    val errors: List<Error>?,
    val response: Any?,
    val message: String?
)
