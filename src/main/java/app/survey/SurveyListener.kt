package app.survey

// Told when the customer changes an answer of the survey item at a position.
interface SurveyListener {
    fun onSurveyItemChanged(position: Int, scrollTo: Boolean, isModified: Boolean)
}
