/*
 * Profile block that holds only whether biometrics is enabled, with no icon or title.
 */
package hu.jalbenex.core.domain.model.profile

data class Biometrics(val isBiometricsEnabled: Boolean) : ProfileBlockData()
