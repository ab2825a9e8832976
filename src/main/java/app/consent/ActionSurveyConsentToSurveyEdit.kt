/*
 * Wraps a SurveyDetails value as a navigation action. The navigation component reads actionId to
 * pick the survey edit destination, and reads arguments to get a fresh Bundle that holds the
 * details under the "surveyDetails" key.
 */
package app.consent

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.SurveyDetails
import java.io.Serializable

data class ActionSurveyConsentToSurveyEdit(val surveyDetails: SurveyDetails) :
    NavDirections {
    override val actionId: Int
        get() = R.id.action_surveyConsent_to_surveyEdit

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check looks at the declared class and not at the instance, so every call takes
            // the same branch. Parcelable wins if SurveyDetails implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                bundle.putParcelable("surveyDetails", surveyDetails as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                    throw UnsupportedOperationException(
                        SurveyDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("surveyDetails", surveyDetails as Serializable)
            }
            return bundle
        }
}
