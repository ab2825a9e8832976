/*
 * Empty abstract base type; it declares no members or behavior.
 */
package app.subscription.clicks

abstract class SubscriptionDetailNavigation
