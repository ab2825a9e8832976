/*
 * An empty class with no members; its instances carry no state.
 */
package app.di2

class LifecycleScopes
