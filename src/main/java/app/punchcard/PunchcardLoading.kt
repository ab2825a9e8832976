/*
 * Singleton PunchcardState variant that carries no punchcard data.
 */
package app.punchcard

object PunchcardLoading : PunchcardState()
