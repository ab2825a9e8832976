/*
 * Sealed root of the card screen states, including InitialState and Loading.
 */
package quanovik

sealed class PlasticCardState
