/*
 * Argument-free singleton action; all behaviour comes from FuelingActionBase.
 */
package app.fueling.nav

object NoArgsNavActionFirst : FuelingActionBase()
