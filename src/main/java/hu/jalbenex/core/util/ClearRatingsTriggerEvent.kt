package hu.jalbenex.core.util

import app.di.SessionListener

/** Events after which every stored rate-the-app trigger count is cleared. */
enum class ClearRatingsTriggerEvent : SessionListener {
    APPLICATION_CRASH,
    TOKEN_EXPIRED
}
