/*
 * Sealed base type, extended by PunchcardLoading and PunchcardReady.
 */
package app.punchcard

sealed class PunchcardState
