package app.network.api

/** The back end's common endpoints (Retrofit creates it from the component's Retrofit instance). */
interface CommonApi
