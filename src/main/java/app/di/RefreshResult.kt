/*
 * Sealed parent of the outcomes a token refresh reports to its caller.
 */
package app.di

sealed class RefreshResult
