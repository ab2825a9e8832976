package app.di

/** No token refresh is running. */
object DefaultHolder : RefreshState()
