/*
 * Empty base type for the setup-flow intro view model's states.
 */
package app.setupflow

abstract class IntroState
