// Stand-in for Facebook SDK's com.facebook.login.LoginClient: the login request passed to FacebookActivity.
package com.facebook.login

import android.os.Parcel
import android.os.Parcelable

class LoginClient {
    class Request(
        val loginBehavior: LoginBehavior,
        val permissions: Set<String>,
        val defaultAudience: DefaultAudience,
        val authType: String,
        val applicationId: String,
        val authId: String,
        val loginTargetApp: LoginTargetApp?,
        val nonce: String,
        val codeVerifier: String,
        val codeChallenge: String,
        val codeChallengeMethod: CodeChallengeMethod
    ) : Parcelable {
        var isRerequest = false
        var messengerPageId: String? = null
        var resetMessengerState = false
        var isFamilyLogin = false
        var shouldSkipAccountDeduplication = false

        override fun describeContents(): Int = 0

        /**
         * Writes only five of the fields, and there is no CREATOR to read them back, unlike the
         * SDK's Request.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(loginBehavior.name)
            dest.writeStringList(permissions.toList())
            dest.writeString(applicationId)
            dest.writeString(authId)
            dest.writeString(nonce)
        }
    }

    class Result {
        enum class Code {
            SUCCESS,
            CANCEL,
            ERROR
        }
    }
}
