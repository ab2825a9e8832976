package factories

// The add payment method step leads to the setup completed screen with the same action as the setup flow loader.
typealias SetupCompletedDirections = app.setupflow2.ActionSetupFlowLoaderToSetupCompleted
