package hu.jalbenex.core.ui.authorization

import java.io.Serializable

// The page the authorization screen opens first.
enum class AuthorizationStartPage : Serializable {
    DEFAULT,
    LOGIN,
    SIGNUP,
    SURVEY
}
