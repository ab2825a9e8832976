// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes.
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.api.CommonStatusCodes

class GoogleSignInStatusCodes : CommonStatusCodes() {
    companion object {
        const val SIGN_IN_FAILED = 12500
        const val SIGN_IN_CANCELLED = 12501
    }
}
