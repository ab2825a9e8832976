/*
 * A response that carries ten required RMSChoiceData entries, named option1 to option10, with no
 * defaults.
 */
package hu.jalbenex.core.data.network.model.elrelor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RMSMetadataResponse(
    val option1: RMSChoiceData,
    val option2: RMSChoiceData,
    val option3: RMSChoiceData,
    val option4: RMSChoiceData,
    val option5: RMSChoiceData,
    val option6: RMSChoiceData,
    val option7: RMSChoiceData,
    val option8: RMSChoiceData,
    val option9: RMSChoiceData,
    val option10: RMSChoiceData
)
