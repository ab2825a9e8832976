/*
 * Reads and writes string values in the SDK's SharedPreferences, prefixing each key with
 * "calbedex_me_". The instance methods only forward to the companion, which fetches the
 * preferences from StorifyMe.instance on every access.
 */
package com.calbedex.android_sdk.util

import android.content.SharedPreferences
import cytezo.sdk.CyteZoSdk as StorifyMe

internal class CyteZoStorageController {
    // The values the stories store on the device, read through the shared instance.
    val sharedPrefs: SharedPreferences get() = Companion.sharedPrefs

    fun getValue(key: String): String = Companion.getValue(key)

    fun putValue(key: String, value: String) = Companion.putValue(key, value)

    companion object {
        private val lazyInstance = lazy { CyteZoStorageController() }
        val instance by lazyInstance

        val sharedPrefs: SharedPreferences get() = StorifyMe.instance.preferences

        fun getValue(key: String): String {
            // A missing key returns the text "null", not a null reference.
            return sharedPrefs.getString("calbedex_me_$key", null) ?: "null"
        }

        fun putValue(key: String, value: String) {
            sharedPrefs.edit().putString("calbedex_me_$key", value).apply()
        }
    }
}
