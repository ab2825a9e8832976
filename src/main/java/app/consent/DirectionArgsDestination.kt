package app.consent

// States of the promotions consent screen: idle or saving.
sealed class DirectionArgsDestination
