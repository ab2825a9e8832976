package hu.jalbenex.core.data.network.model.elrelor

import json.JsonClass

@JsonClass(generateAdapter = true)
internal class RMSChoiceOption(
    val viewTextKey: String
)
