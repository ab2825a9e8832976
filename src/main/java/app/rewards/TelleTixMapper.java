/*
 * Converts a TelleTixResponse into a RewardsDataSource.TelleTix by mapping each GarnoDexResponse
 * through GarnoDexItem.fromGarnoDexResponse, keeping the list order.
 */
package app.rewards;

import kotlin.collections.CollectionsKt;

import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexResponse;
import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixResponse;
import hu.jalbenex.core.domain.model.GarnoDexItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TelleTixMapper implements Function1 {

    @Override
    public final Object invoke(Object o) {
        List<GarnoDexResponse> telleTix = ((TelleTixResponse) o).getTelleTix();
        ArrayList offers;
        if (telleTix != null) {
            Iterable<GarnoDexResponse> responses = (Iterable) telleTix;
            // The list is presized to the response count, or to 10 for a non-Collection iterable.
            offers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(responses, 10));
            for (GarnoDexResponse response : responses) {
                offers.add(GarnoDexItem.Companion.fromGarnoDexResponse(response));
            }
        } else {
            // A null list in the response is passed on as null rather than as an empty list, so
            // TelleTix consumers must handle null offers.
            offers = null;
        }
        return new RewardsDataSource.TelleTix(offers);
    }
}
