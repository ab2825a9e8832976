// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase:firebase-analytics), not served here: keeps the events, user id and user properties in memory; nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    private val loggedEvents = mutableListOf<Pair<String, Bundle?>>()
    private val properties = mutableMapOf<String, String?>()

    var userId: String? = null
        private set

    val events: List<Pair<String, Bundle?>>
        get() = synchronized(loggedEvents) { loggedEvents.toList() }

    val userProperties: Map<String, String?>
        get() = synchronized(properties) { properties.toMap() }

    fun logEvent(name: String, params: Bundle?) {
        // Any name is kept here, while Firebase drops events whose names break its naming rules.
        synchronized(loggedEvents) { loggedEvents.add(name to params) }
    }

    fun setUserProperty(name: String, value: String?) {
        synchronized(properties) { properties[name] = value }
    }

    fun setUserId(id: String?) {
        userId = id
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
