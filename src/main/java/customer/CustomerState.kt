/*
 * Sealed root for customer states, so subclasses are limited to this module and package.
 */
package customer

sealed class CustomerState
