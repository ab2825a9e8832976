package splash.ui

import app.remote.AzureBlobCache

/** Loads, at start-up, the texts of the app's language (or the cached copy when the network fails). */
class SplashPresenter(val azureBlobCache: AzureBlobCache) {
    suspend fun loadLanguage(): String = azureBlobCache.fetchContent().orEmpty()
}
