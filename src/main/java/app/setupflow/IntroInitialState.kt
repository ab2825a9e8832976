/*
 * The single starting state handed to SetupFlowIntroViewModel's base class.
 */
package app.setupflow

object IntroInitialState : IntroState()
