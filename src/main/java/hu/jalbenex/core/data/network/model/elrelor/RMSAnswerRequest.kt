/*
 * Request body pairing a list of answer items with one transaction id.
 */
package hu.jalbenex.core.data.network.model.elrelor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RMSAnswerRequest(
    val answers: List<RMSAnswerItem>,
    val transactionId: String
)
