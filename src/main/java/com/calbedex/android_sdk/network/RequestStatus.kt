/*
 * Outcome of a network request: loading, then success or failure.
 */
package com.calbedex.android_sdk.network

enum class RequestStatus {
    SUCCESS,
    LOADING,
    FAILED
}
