package app.di

import app.data.AppPreferences

// MainActivity's onStop sets it
private const val APP_WENT_BACKGROUNDED_KEY = "KEY_APP_WENT_BACKGROUND"

/** Whether the app went to the background since the flag was last read; reading it clears it. */
val AppPreferences.appWentBackgrounded: Boolean
    get() {
        val preferences = secureStorage.getPreferences()
        val wentBackgrounded = preferences.getBoolean(APP_WENT_BACKGROUNDED_KEY, false)
        if (wentBackgrounded) {
            preferences.edit().putBoolean(APP_WENT_BACKGROUNDED_KEY, false).apply()
        }
        return wentBackgrounded
    }
