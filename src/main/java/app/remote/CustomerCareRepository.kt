/*
 * Holds the customer care API that PostCustomerCare calls through its owner.
 */
package app.remote

import app.network.api.CustomerCareApi

class CustomerCareRepository(val customerCareApi: CustomerCareApi) :
    BaseInteractor()
