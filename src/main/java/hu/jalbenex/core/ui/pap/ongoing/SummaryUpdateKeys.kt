package hu.jalbenex.core.ui.pap.ongoing

// Fragment result by which the already-paid screen asks the summary to load the transaction again.
const val KEY_SUMMARY_UPDATE = "KEY_SUMMARY_UPDATE"

const val BUNDLE_KEY_SUMMARY_UPDATE = "BUNDLE_KEY_SUMMARY_UPDATE"
