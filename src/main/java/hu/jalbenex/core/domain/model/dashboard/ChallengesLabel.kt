/*
 * Singleton label object bound to the dashboard challenges title string resource.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.R

object ChallengesLabel : Label(R.string.dashboard_challenges_title)
