package privarel

/** The base state class for the biometric setup screen. */
sealed class ViewState
