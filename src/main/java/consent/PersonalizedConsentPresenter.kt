package consent

import app.remote.CustomerInteractor

// Sends the personalized offers consent through the customer interactor.
class PersonalizedConsentPresenter(val api: CustomerInteractor)
