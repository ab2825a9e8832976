/*
 * Single shared marker object placed after the completed challenges.
 */
package hu.jalbenex.core.domain.model

import app.di.AutoLoginModel

object CompletedChallengesFooter : AutoLoginModel
