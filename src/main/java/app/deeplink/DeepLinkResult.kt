package app.deeplink

/** The outcome of resolving the link the app was opened with; [data] is null when there was none. */
class DeepLinkResult(val data: Data?) {
    class Data(val deepLink: String?)
}
