/*
 * Holds one API error: a required code and an optional message.
 */
package hu.jalbenex.core.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Error(val errorCode: String, val message: String?)
