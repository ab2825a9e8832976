package app.useractivity

import app.payment.methods.FunctionDispatcher

// Sets up a recent activity row: the first commit's FunctionDispatcher, whose kind 2 outlines the row and binds it
// to the activity it shows.
typealias UserActivityItemInitializer = FunctionDispatcher
