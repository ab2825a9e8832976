package splash.ui

import config.RemoteConfig
import mvi.BaseViewModel
import timber.log.Timber

class SplashViewModel(
    private val splashPresenter: SplashPresenter,
    private val remoteConfig: RemoteConfig
) : BaseViewModel<SplashState>(SplashViewState) {

    /** Loads the language texts, then tells the screen it may go on (also when loading failed). */
    suspend fun initialize() {
        try {
            splashPresenter.loadLanguage()
        } catch (e: Exception) {
            Timber.tag("SPLASH")
            Timber.e(e)
        }
        postQueuedEvent(SplashReadyEvent)
    }
}
