/*
 * Immutable voucher definition whose four fields may all be null. It is readable by Moshi and
 * Java-serializable.
 */
package hu.jalbenex.core.domain.model.subscription

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class VoucherDefinition(
  val id: String?,
  val voucherTag: String?,
  val fairUsageType: FairUsageType?,
  val fairUsageLimit: Int?
): Serializable
