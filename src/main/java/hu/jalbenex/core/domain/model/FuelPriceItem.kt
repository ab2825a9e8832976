/*
 * A fuel icon resource, a name and optional price text; price defaults to null, and the type is
 * also Serializable.
 */
package hu.jalbenex.core.domain.model

import androidx.annotation.DrawableRes
import app.di.AutoLoginModel
import java.io.Serializable

data class FuelPriceItem(
    @DrawableRes val fuelIcon: Int,
    val fuelName: String,
    val price: String? = null,
): AutoLoginModel, Serializable
