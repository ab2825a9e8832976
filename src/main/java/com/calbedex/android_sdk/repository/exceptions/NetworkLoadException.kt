/*
 * Signals a network load failure with a fixed message and no cause.
 */
package com.calbedex.android_sdk.repository.exceptions

class NetworkLoadException : Exception("Error loading data from network", null)
