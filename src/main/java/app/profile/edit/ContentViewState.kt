package app.profile.edit

import hu.jalbenex.core.domain.model.ProfileEditData

// The profile as loaded or saved; null when the last save failed and the form keeps what the user typed.
class ContentViewState(data: Any?) : ProfileEditViewState() {
    val profileData: ProfileEditData? = data as? ProfileEditData
}
