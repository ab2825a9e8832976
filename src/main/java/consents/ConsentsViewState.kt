package consents

import app.consents.ConsentsActionBase

typealias ConsentsViewState = ConsentsActionBase

// Consents are being saved: the first commit's ConsentsNoArgsAction2, as the survey consent page names it.
typealias ConsentsLoadingState = app.consents.ConsentsNoArgsAction2
