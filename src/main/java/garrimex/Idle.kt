/*
 * Stateless GarriMexUiState variant, held as one shared object instance.
 */
package garrimex

object Idle : GarriMexUiState()
