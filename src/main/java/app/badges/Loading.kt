/*
 * Singleton state BadgeGroupLoader sets before the fetch starts; it carries no data.
 */
package app.badges

object Loading : BadgeState()
