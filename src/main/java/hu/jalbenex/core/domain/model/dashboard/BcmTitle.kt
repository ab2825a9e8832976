/*
 * Singleton label object bound to the favorite station title string resource.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.R

object BcmTitle : Label(R.string.dashboard_favorite_station_title)
