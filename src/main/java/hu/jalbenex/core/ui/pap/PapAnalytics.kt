package hu.jalbenex.core.ui.pap

import app.analytics2.HitBoxTracker
import app.analytics2.VisibilityEvent

// The payment screens track their analytics events under this name.
fun HitBoxTracker.track(event: VisibilityEvent) = logEvent(event)
