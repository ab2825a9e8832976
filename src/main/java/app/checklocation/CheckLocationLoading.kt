/*
 * A single CheckLocationState value with no data of its own.
 */
package app.checklocation

object CheckLocationLoading : CheckLocationState()
