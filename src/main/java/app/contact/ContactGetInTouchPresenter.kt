package app.contact

import app.remote.CustomerCareRepository

/**
 * Interface between the ViewModel and model.
 */
class ContactGetInTouchPresenter(val customerCareInteractor: CustomerCareRepository)
