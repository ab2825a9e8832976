// Stand-in for Google Places SDK com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final LatLng origin;
    private final RectangularBounds locationRestriction;
    private final List<String> typesFilter;
    private final AutocompleteSessionToken sessionToken;

    FindAutocompletePredictionsRequest(Builder builder) {
        this.query = builder.query;
        this.origin = builder.origin;
        this.locationRestriction = builder.locationRestriction;
        this.typesFilter = builder.typesFilter;
        this.sessionToken = builder.sessionToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() { return query; }
    public LatLng getOrigin() { return origin; }
    public RectangularBounds getLocationRestriction() { return locationRestriction; }
    public List<String> getTypesFilter() { return typesFilter; }
    public AutocompleteSessionToken getSessionToken() { return sessionToken; }

    public static final class Builder {
        String query;
        LatLng origin;
        RectangularBounds locationRestriction;
        List<String> typesFilter;
        AutocompleteSessionToken sessionToken;

        public Builder setQuery(String query) { this.query = query; return this; }
        public Builder setOrigin(LatLng origin) { this.origin = origin; return this; }
        public Builder setLocationRestriction(RectangularBounds bounds) { this.locationRestriction = bounds; return this; }
        public Builder setTypesFilter(List<String> typesFilter) { this.typesFilter = typesFilter; return this; }
        public Builder setSessionToken(AutocompleteSessionToken token) { this.sessionToken = token; return this; }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
