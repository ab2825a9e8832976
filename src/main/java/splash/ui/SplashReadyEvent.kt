package splash.ui

import mvi.UiEvent

/** The app is ready: the splash screen may move on. */
object SplashReadyEvent : UiEvent
