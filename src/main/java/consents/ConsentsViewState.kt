package consents

import app.consents.ConsentsActionBase

typealias ConsentsViewState = ConsentsActionBase

// Consents are being saved.
object ConsentsLoadingState : ConsentsActionBase()
