/*
 * Declares one shared ResourceHolder instance, reachable by the name SingletonInstanceHolder.
 */
package app.billing.address

object SingletonInstanceHolder : ResourceHolder()
