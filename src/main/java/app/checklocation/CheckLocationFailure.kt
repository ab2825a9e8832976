package app.checklocation

object CheckLocationFailure : CheckLocationState()
