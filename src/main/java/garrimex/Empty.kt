/*
 * Stateless GarriMexUiState variant; as an object it has one shared instance.
 */
package garrimex

object Empty : GarriMexUiState()
