package hu.jalbenex.core.ui.errorhandling.social

// Details of a failed social login: the suffix shown with the missing e-mail error code.
data class SocialErrorConfig(val missingEmailConfig: String?)
