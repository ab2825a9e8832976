/*
 * A second argument-free singleton action, also built on FuelingActionBase.
 */
package app.fueling.nav

object NoArgsNavActionSecond : FuelingActionBase()
