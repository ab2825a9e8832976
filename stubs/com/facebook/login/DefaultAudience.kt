// Stand-in for Facebook SDK's com.facebook.login.DefaultAudience.
package com.facebook.login

enum class DefaultAudience {
    FRIENDS
}
