/*
 * Lists payment outcomes and maps each one to a user activity type, with UNKNOWN falling through
 * to the purchase error type.
 */
package hu.jalbenex.core.data.network.model.payment

import hu.jalbenex.core.domain.model.UserActivityType

enum class PaymentStatus {
  COMPLETED,
  PENDING,
  UNKNOWN;

  fun toUserActivityType() =
    when (this) {
      PENDING -> UserActivityType.MOBILE_PURCHASE_PENDING

      COMPLETED -> UserActivityType.MOBILE_PURCHASE_COMPLETE

      else -> UserActivityType.MOBILE_PURCHASE_ERROR
    }
}
