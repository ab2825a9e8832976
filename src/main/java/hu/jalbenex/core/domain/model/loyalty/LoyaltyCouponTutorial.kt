/*
 * Another stateless singleton AutoLoginModel, told apart from other models only by its type.
 */
package hu.jalbenex.core.domain.model.loyalty

import app.di.AutoLoginModel

object LoyaltyCouponTutorial : AutoLoginModel
