/*
 * Profile block that wraps a ProfileData value instead of icon and title resources.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.domain.model.ProfileData

data class Header(val profileData: ProfileData) : ProfileBlockData()
