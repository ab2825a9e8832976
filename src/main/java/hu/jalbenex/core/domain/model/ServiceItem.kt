/*
 * A service offered as a list item: its id, icon resource and display name.
 */
package hu.jalbenex.core.domain.model

import androidx.annotation.DrawableRes
import app.di.AutoLoginModel
import java.io.Serializable

data class ServiceItem(
    val id: String,
    @DrawableRes val serviceIcon: Int,
    val serviceName: String,
) : AutoLoginModel, Serializable
