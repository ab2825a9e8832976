package app.analytics2.events

import app.analytics2.VisibilityEvent

/** A station prefilter event without parameters, named by the caller (e.g. "prefilter_visible"). */
class PrefilterEvent(eventName: String) : VisibilityEvent(eventName)
