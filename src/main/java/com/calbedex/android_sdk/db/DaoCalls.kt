package com.calbedex.android_sdk.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The Room DAOs of the SDK are written in Java with a Continuation as their last parameter; this calls one of them
// from a suspending function and returns its result.
@Suppress("UNCHECKED_CAST")
suspend fun <T> awaitDao(call: (Continuation<T>) -> Any?): T =
    suspendCoroutineUninterceptedOrReturn { continuation -> call(continuation) }
