package hu.jalbenex.core.data.network.model.customer

import xc.JsonClass

@JsonClass(generateAdapter = true)
class PatchCustomerConsentsRequest(
  val consents: List<Consent>
)
