package app.profile.edit

// States of the profile edit screens: loading (EmptyConsentHolder, EmptyAddressHolder) or showing the profile.
sealed class ProfileEditViewState
