package analytics

import app.analytics2.VisibilityEvent

/** An analytics event without parameters, named by the caller (e.g. "prize_winning_game_visible"). */
class TrackingEvent(eventName: String) : VisibilityEvent(eventName)
