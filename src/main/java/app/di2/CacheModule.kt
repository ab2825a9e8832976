/*
 * An empty class with no members, fields or bindings of its own.
 */
package app.di2

class CacheModule
