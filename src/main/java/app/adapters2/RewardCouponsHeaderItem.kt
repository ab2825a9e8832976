/*
 * Data model for a coupons header row that carries only a label. Its toString prints that label.
 */
package app.adapters2

import app.di.AutoLoginModel

data class RewardCouponsHeaderItem(
    val label: String
): AutoLoginModel {
    override fun toString(): String = "RewardCouponsHeader(label=$label)"
}
