package surveyitems

import app.survey.SurveyListener

typealias SurveyItemChangeListener = SurveyListener

// The row under the last survey item.
class SurveyFooterItem
