// Stand-in for Facebook SDK's com.facebook.login.LoginBehavior.
package com.facebook.login

enum class LoginBehavior {
    NATIVE_WITH_FALLBACK
}
