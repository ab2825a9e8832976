package hu.jalbenex.core.data.network.model.customer

import xc.JsonClass

@JsonClass(generateAdapter = true)
class SurveyItemConfigResponse(
  val attributeMaxItems: Int?,
  val attributePicklistValues: List<SurveyItemValueResponse>,
  val attributeType: SurveyAttributeType
)
