// Stand-in for Facebook SDK's com.facebook.FacebookSdkNotInitializedException.
package com.facebook

class FacebookSdkNotInitializedException(message: String?) : FacebookException(message)
