package app.profile.edit

import hu.jalbenex.core.domain.model.ProfileEditData

// The profile as loaded or saved; null when the load or the last save failed and the form keeps what it shows.
class ContentViewState(data: Any?) : ProfileEditViewState() {
    val profileData: ProfileEditData? = data as? ProfileEditData
}
