/*
 * Fuel type with string and drawable resource ids, its subtypes and an optional content
 * description.
 */
package hu.jalbenex.core.domain.model.stationfinderfilter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import app.di.AutoLoginModel

data class FuelType(
    @StringRes val name: Int,
    @DrawableRes val icon: Int,
    val subTypes: List<FuelSubType>,
    val contentDescription: String? = null
) : AutoLoginModel
