/*
 * Empty abstract base type used as SetupFlowLoader's view-model state.
 */
package app.setupflow2

abstract class SetupFlowLoaderState
