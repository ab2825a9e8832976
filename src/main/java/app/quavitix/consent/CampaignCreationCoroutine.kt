/*
 * Creates a campaign from a title and description through the loyalty interactor and returns its
 * result.
 */
package app.quavitix.consent

import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignCreationRequest

suspend fun ConsentInteractors.createCampaign(title: String, description: String) =
    loyaltyInteractor.createCampaign(CampaignCreationRequest(title, description))
