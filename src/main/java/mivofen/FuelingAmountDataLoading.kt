/*
 * Singleton MivoFenViewState for the loading case, carrying no data.
 */
package mivofen

object FuelingAmountDataLoading : MivoFenViewState()
