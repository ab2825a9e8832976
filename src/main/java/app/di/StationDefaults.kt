/*
 * A single shared instance of RefreshResult with no members of its own.
 */
package app.di

object StationDefaults : RefreshResult()
