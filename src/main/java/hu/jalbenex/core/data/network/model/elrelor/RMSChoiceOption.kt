/*
 * Holds one choice option that has a single required text key.
 */
package hu.jalbenex.core.data.network.model.elrelor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RMSChoiceOption(
    val viewTextKey: String
)
