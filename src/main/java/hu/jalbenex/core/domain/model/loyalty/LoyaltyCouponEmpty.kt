/*
 * Declares one stateless AutoLoginModel instance, so comparing against it reduces to an identity
 * or type check.
 */
package hu.jalbenex.core.domain.model.loyalty

import app.di.AutoLoginModel

object LoyaltyCouponEmpty : AutoLoginModel
