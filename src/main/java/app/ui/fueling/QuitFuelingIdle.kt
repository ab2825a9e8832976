/*
 * The initial state a QuitFuelingPresenter starts in.
 */
package app.ui.fueling

object QuitFuelingIdle : QuitFuelingState()
