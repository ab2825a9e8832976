/*
 * Wraps an UnknownHostException as the cause of a no-connection error.
 */
package com.calbedex.android_sdk.repository.exceptions

import java.net.UnknownHostException

class NoInternetConnectionException(exception: UnknownHostException) :
    Exception("Error: No internet connection!", exception)
