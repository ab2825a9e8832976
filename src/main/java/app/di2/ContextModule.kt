package app.di2

import app.core.CoreApplication

/** The module that hands the application (as itself and as its Context) to AppComponent's providers. */
class ContextModule(@JvmField val application: CoreApplication?)
