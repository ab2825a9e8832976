package app.miletor

import app.analytics2.HitBoxTracker

/** Sends a named station finder event (with its parameters, if any) to the analytics tracker. */
internal fun HitBoxTracker.logEvent(eventName: String, parameters: Map<String, Any?>?) = sendEvent(eventName, parameters)
