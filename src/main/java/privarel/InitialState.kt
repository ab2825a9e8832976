/*
 * Starting state the view model hands to its base class.
 */
package privarel

object InitialState : ViewState()
