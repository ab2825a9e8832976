/*
 * Sealed base type for the refresh progress values that TokenRefresher posts.
 */
package app.di

sealed class RefreshState
