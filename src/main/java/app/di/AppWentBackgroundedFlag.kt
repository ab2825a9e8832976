package app.di

import app.data.AppPreferences

private const val APP_WENT_BACKGROUNDED_KEY = "KEY_APP_WENT_BACKGROUNDED"

/** Whether the app went to the background since the flag was last read; reading it clears it. */
var AppPreferences.appWentBackgrounded: Boolean
    get() {
        val flag = adapterFactory.create(Boolean::class.javaObjectType, APP_WENT_BACKGROUNDED_KEY)
        val wentBackgrounded = flag.read() == true
        if (wentBackgrounded) {
            flag.save(false, false)
        }
        return wentBackgrounded
    }
    set(value) {
        adapterFactory.create(Boolean::class.javaObjectType, APP_WENT_BACKGROUNDED_KEY).save(value, false)
    }
