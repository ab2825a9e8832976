/*
 * Declares an empty class used as the module argument of MainIntentProvider.
 */
package app.di2

class MainModule
