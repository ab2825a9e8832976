package app.di

import android.content.Context

/** Holds the context the fueling summary's messages are resolved and shown with. */
class HttpClientHolder(val context: Context)
