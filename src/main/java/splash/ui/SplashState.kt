package splash.ui

/** What the splash screen shows: it has only the one state while the app starts. */
sealed interface SplashState

object SplashViewState : SplashState
