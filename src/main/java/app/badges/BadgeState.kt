/*
 * Sealed root of the badge screen states, which Idle, Loading and DataReady extend.
 */
package app.badges

sealed class BadgeState
