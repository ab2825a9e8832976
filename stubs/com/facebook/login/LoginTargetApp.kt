// Stand-in for Facebook SDK's com.facebook.login.LoginTargetApp.
package com.facebook.login

enum class LoginTargetApp(val targetApp: String) {
    FACEBOOK("facebook")
}
