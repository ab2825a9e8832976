package hu.jalbenex.core.domain.model

import app.di.AutoLoginModel
import java.io.Serializable

/**
 * Model class that holds information about business hours.
 *
 * @property weekday business hour on weekdays
 * @property saturday business hour at Saturday
 * @property sunday business hour at Sunday
 *
 */
data class StationInfoWorkingTime(
    val weekday: String?,
    val saturday: String?,
    val sunday: String?
) : AutoLoginModel, Serializable
