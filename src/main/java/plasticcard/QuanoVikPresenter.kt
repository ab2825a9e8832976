package plasticcard

import app.remote.CustomerInteractor

// Links a plastic loyalty card to the customer.
class QuanoVikPresenter(val customerInteractor: CustomerInteractor)
