/*
 * Singleton result for a refresh that stored a new token or was skipped as recent.
 */
package app.di

object RefreshSuccess : RefreshResult()
