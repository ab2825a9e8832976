/*
 * Matches items that are Places AutocompletePrediction objects; the list and position arguments
 * are ignored.
 */
package app.adapters2

import com.google.android.libraries.places.api.model.AutocompletePrediction

object AutocompleteFilter : (Any, List<Any>, Int) -> Boolean by { item, _, _ ->
    item is AutocompletePrediction
}
