/*
 * Holds one named consent with two optional flags, read from JSON.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Consent(
    val name: String,
    val newVersion: Boolean?,
    val value: Boolean?)
