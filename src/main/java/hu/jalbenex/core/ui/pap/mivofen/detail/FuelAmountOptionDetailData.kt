/*
 * Serializable argument holding the detail screen's config and whether its switch-option button
 * stays hidden.
 */
package hu.jalbenex.core.ui.pap.mivofen.detail

import java.io.Serializable

data class FuelAmountOptionDetailData(
    val screenConfig: FuelAmountOptionDetailScreenConfig,
    val shouldHideSwitchButton: Boolean = false,
) : Serializable
