// Stand-in for Facebook SDK's com.facebook.FacebookException.
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
