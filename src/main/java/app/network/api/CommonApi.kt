package app.network.api

/**
 * The back end's shared endpoints. AppComponent's MultiServiceProvider (type 0) creates it from the Retrofit
 * instance; no screen calls an endpoint of it yet.
 */
interface CommonApi
