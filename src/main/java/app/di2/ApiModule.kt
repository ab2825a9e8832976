/*
 * Declares an empty class with no members, passed as the module argument to the API factories.
 */
package app.di2

class ApiModule
