/*
 * Singleton badge state that carries no data, unlike DataReady.
 */
package app.badges

object Idle : BadgeState()
