/*
 * Sealed, serializable root for dashboard items, with a mutable connectivity flag defaulting to
 * false.
 */
package hu.jalbenex.core.domain.model.dashboard

import app.di.AutoLoginModel

import java.io.Serializable

sealed class BaseDashboardData : AutoLoginModel, Serializable {
    var isInternetAvailable = false
}
