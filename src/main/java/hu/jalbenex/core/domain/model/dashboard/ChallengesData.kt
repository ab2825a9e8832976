/*
 * Dashboard item holding the challenge list shown in the challenges block.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.domain.model.ChallengeItem

data class ChallengesData(val challenges: List<ChallengeItem>): BaseDashboardData()
