/*
 * Singleton label object bound to the dashboard badges title string resource.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.R

object BadgesLabel : Label(R.string.dashboard_badges_title)
