/*
 * Sealed base for survey questions, each holding its id, number, key, title, a mutable toggle flag
 * and its list of answer options.
 */
package hu.jalbenex.core.domain.model

import app.di.AutoLoginModel
import java.io.Serializable

sealed class SurveyItem(
    val id: Int,
    val number: Int,
    val key: String,
    val title: String,
    var toggle: Boolean,
    val surveyOptions: List<SurveyOption>,
) : AutoLoginModel, Serializable
