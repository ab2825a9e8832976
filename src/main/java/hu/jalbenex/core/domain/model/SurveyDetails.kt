/*
 * Serializable survey holder with status, web view address and items; only isModified is mutable
 * and starts false.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.data.network.model.customer.SurveyStatus
import java.io.Serializable

class SurveyDetails(
    val status: SurveyStatus?,
    val webViewUrl: String?,
    val surveyItems: List<SurveyItem>?,
    var isModified: Boolean = false
) : Serializable
