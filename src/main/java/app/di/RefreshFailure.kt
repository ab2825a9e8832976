/*
 * Singleton result that TokenRefresher completes with when its retries run out.
 */
package app.di

object RefreshFailure : RefreshResult()
