package consent

// States of the personalized offers consent screen.
sealed class PersonalizedConsentViewState {
    object Idle : PersonalizedConsentViewState()
    object Loading : PersonalizedConsentViewState()
}
