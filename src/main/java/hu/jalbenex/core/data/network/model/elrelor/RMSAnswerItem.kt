/*
 * One answer entry: required page and label titles, plus an optional typed description and its
 * title.
 */
package hu.jalbenex.core.data.network.model.elrelor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RMSAnswerItem(
    val pageTitle: String,
    val selectedLabelTitle: String,
    val typedDescription: String?,
    val typedDescriptionTitle: String?
)
