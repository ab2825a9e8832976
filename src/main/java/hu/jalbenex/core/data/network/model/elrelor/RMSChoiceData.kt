/*
 * Choice question setup; maxAnswerCount falls back to 3 when it is absent from the JSON.
 */
package hu.jalbenex.core.data.network.model.elrelor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RMSChoiceData(
    val maxAnswerCount: Int = 3,
    val options: List<RMSChoiceOption>,
    val thankYouTextKey: String,
    val title: String,
    val additionalInputPlaceholder: String?
)
