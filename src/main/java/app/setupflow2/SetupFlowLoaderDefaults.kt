package app.setupflow2

// The loader shows only its progress indicator: it has no state of its own.
object SetupFlowLoaderDefaults : SetupFlowLoaderState()
