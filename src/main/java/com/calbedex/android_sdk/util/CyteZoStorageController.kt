package com.calbedex.android_sdk.util

import android.content.SharedPreferences
import cytezo.sdk.CyteZoSdk as StorifyMe

internal class CyteZoStorageController {
    companion object {
        private val lazyInstance = lazy { CyteZoStorageController() }
        val instance by lazyInstance

        val sharedPrefs: SharedPreferences get() = StorifyMe.instance.preferences

        fun getValue(key: String): String {
            return sharedPrefs.getString("calbedex_me_$key", null) ?: "null"
        }

        fun putValue(key: String, value: String) {
            sharedPrefs.edit().putString("calbedex_me_$key", value).apply()
        }
    }
}
