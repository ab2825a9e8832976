/*
 * Callback that receives the AutocompletePrediction passed to it on a prediction click.
 */
package app.adapters2

import com.google.android.libraries.places.api.model.AutocompletePrediction

interface AutocompleteClickListener {
    fun onPredictionClick(prediction: AutocompletePrediction)
}
