/*
 * Uses the activity's intent data at most once. When the regex matches, or the transform returns
 * non-null, intent.data is cleared before the callback runs, so later calls skip that link. With
 * no activity, no data, no match or a null result, nothing runs and the data stays.
 */
package app.dashboard.actions

import androidx.fragment.app.Fragment
import kotlin.text.MatchResult
import kotlin.text.Regex

class DeepLinkHandler(
    private val fragment: Fragment,
) {

    fun handleDataRegex(pattern: String, callback: (MatchResult) -> Unit) {
        val dataString = fragment.activity?.intent?.dataString ?: return
        val matchResult = Regex(pattern).find(dataString) ?: return
        fragment.requireActivity().intent.data = null
        callback(matchResult)
    }

    fun ifSetDataRegex(pattern: String, callback: () -> Unit) = handleDataRegex(pattern) { callback() }

    fun <T : Any?> handleDataTransform(transform: (String) -> T, callback: (T) -> Unit) {
        val value = fragment.activity?.intent?.dataString?.let(transform) ?: return
        fragment.requireActivity().intent.data = null
        callback(value)
    }
}
