package app.inbox

// Something with an inbox button (InboxTapListener variant 1): told when the button is tapped.
interface InboxController {

    fun handleTap()
}
