package hu.jalbenex.core.domain.model.subscription

import json.JsonModel
import java.io.Serializable

@JsonModel(generateAdapter = true)
data class VoucherDefinition(
  val id: String?,
  val voucherTag: String?,
  val fairUsageType: FairUsageType?,
  val fairUsageLimit: Int?
): Serializable
