/*
 * Exposes a customer interactor to extension functions such as addLoyaltyCard.
 */
package quanovik

import app.remote.CustomerInteractor

class CustomerInteractorHolder(val customerInteractor: CustomerInteractor)
