package app.di2

/** The network module that AppComponent and its providers are handed. */
class NetworkModule
