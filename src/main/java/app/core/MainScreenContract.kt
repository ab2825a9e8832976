package app.core

import android.os.Bundle

interface MainScreenContract
{
	/**
	 * Invoked when a visibility state changes.
	 *
	 * @param isVisible state
	 */
	fun setGroupVisible(visible: Boolean)

	/**
	 * Invoked when progress needs to be reported.
	 *
	 * @param progressId   identifier
	 * @param progress     value
	 * @param data         [Bundle]
	 * @param progressDesc optional [Bundle]
	 */
	fun selectTabWithArgs(tab1Selected: Int, tab2ReSelected: Int, args1: Bundle?, args2: Bundle?)

	/**
	 * Invoked when a custom result is received.
	 *
	 * @param resultId result identifier
	 * @param success  result
	 * @param data     [Bundle]
	 */
	fun selectTab(tab: Int, clearBackStack: Boolean, args: Bundle?)
}
