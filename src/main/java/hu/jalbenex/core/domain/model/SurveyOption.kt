/*
 * One survey answer option whose selected flag can change in place.
 */
package hu.jalbenex.core.domain.model

import java.io.Serializable

data class SurveyOption(
    val id: Int,
    val key: String,
    val value: String,
    var selected: Boolean,
) : Serializable
