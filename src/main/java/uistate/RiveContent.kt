package uistate

// What a payment component's view shows: its form, or nothing once it is dismissed.
sealed class RiveContent {
    object Shown : RiveContent()
    object Dismissed : RiveContent()
}
