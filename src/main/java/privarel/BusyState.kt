/*
 * State set while payment methods load, before the previous state returns.
 */
package privarel

object BusyState : ViewState()
