/*
 * Holds a CustomerInteractor in a single read-only property.
 */
package app.consent

import app.remote.CustomerInteractor

class CustomerInteractorHolder(val customerInteractor: CustomerInteractor)
