// Stand-in for Firebase Installations' FirebaseInstallations (com.google.firebase:firebase-installations), not served
// here: the installation id lives in memory; deleting it lets the next use make a new one.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseInstallations private constructor() {

    private var installationId: String? = UUID.randomUUID().toString()

    fun delete(): Task<Void?> {
        installationId = null
        return Task<Void?>().apply { setResult(null) }
    }

    companion object {
        private val instance = FirebaseInstallations()

        @JvmStatic
        fun getInstance(): FirebaseInstallations = instance
    }
}
