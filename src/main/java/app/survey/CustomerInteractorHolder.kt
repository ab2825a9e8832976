/*
 * Holds a CustomerInteractor so that saveSurveyItems can call patchSurvey.
 */
package app.survey

import app.remote.CustomerInteractor

class CustomerInteractorHolder(
    val customerInteractor: CustomerInteractor
)
