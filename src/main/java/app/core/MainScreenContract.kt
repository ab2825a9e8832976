package app.core

import android.os.Bundle

interface MainScreenContract
{
	/**
	 * Invoked when a visibility state changes.
	 *
	 * @param isVisible state
	 */
	fun onVisibilityChanged(isVisible: Boolean)

	/**
	 * Invoked when progress needs to be reported.
	 *
	 * @param progressId   identifier
	 * @param progress     value
	 * @param data         [Bundle]
	 * @param progressDesc optional [Bundle]
	 */
	fun onProgress(progressId: Int, progress: Int, data: Bundle, progressDesc: Bundle?)

	/**
	 * Invoked when a custom result is received.
	 *
	 * @param resultId result identifier
	 * @param success  result
	 * @param data     [Bundle]
	 */
	fun onResultReceived(resultId: Int, success: Boolean, data: Bundle)
}
