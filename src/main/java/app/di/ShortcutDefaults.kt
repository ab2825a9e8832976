/*
 * A single shared RefreshState instance; nothing is added or overridden here.
 */
package app.di

object ShortcutDefaults : RefreshState()
