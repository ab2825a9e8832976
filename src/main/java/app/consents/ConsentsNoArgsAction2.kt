/*
 * Second singleton subtype of ConsentsActionBase, also declaring no properties.
 */
package app.consents

object ConsentsNoArgsAction2 : ConsentsActionBase()
