/*
 * Singleton MivoFenViewState for the error case, carrying no data.
 */
package mivofen

object FuelingAmountDataError : MivoFenViewState()
