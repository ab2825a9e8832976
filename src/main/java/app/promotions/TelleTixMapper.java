/*
 * Maps a TelleTix network response to the domain TelleTixData, converting each offer response into
 * a GarnoDexItem in the same order.
 */
package app.promotions;

import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexResponse;
import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixResponse;
import hu.jalbenex.core.domain.model.GarnoDexItem;
import hu.jalbenex.core.domain.model.TelleTixData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

public final class TelleTixMapper implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        TelleTixResponse r = (TelleTixResponse) obj;
        List<GarnoDexItem> offers = null;
        List<GarnoDexResponse> telleTix = r.getTelleTix();
        // A missing list stays null rather than becoming empty, so TelleTixData then receives
        // null.
        if (telleTix != null) {
            // Presizes the list to the source's size, or to 10 if the source is not a Collection.
            offers = new ArrayList(CollectionsKt.collectionSizeOrDefault(telleTix, 10));
            for (GarnoDexResponse offer : telleTix) {
                offers.add(GarnoDexItem.Companion.fromGarnoDexResponse(offer));
            }
        }
        return new TelleTixData(offers);
    }
}
