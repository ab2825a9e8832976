// Stand-in for Facebook SDK's com.facebook.login.CodeChallengeMethod.
package com.facebook.login

enum class CodeChallengeMethod {
    S256,
    PLAIN
}
