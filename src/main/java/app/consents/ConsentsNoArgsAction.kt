/*
 * Singleton subtype of ConsentsActionBase that declares no properties.
 */
package app.consents

object ConsentsNoArgsAction : ConsentsActionBase()
