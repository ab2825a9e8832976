// Stand-in for Google Places SDK com.google.android.libraries.places.api.Places (com.google.android.libraries.places:places), not served here: keeps the API key it is initialized with.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.Collections;

public final class Places {
    private static volatile String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API key must not be empty");
        }
        Places.apiKey = apiKey;
    }

    /** A client with no place search service behind it: it finds no predictions, and fetching a place fails. */
    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first");
        }
        return new PlacesClient() {
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
                Task<FindAutocompletePredictionsResponse> task = new Task<>();
                task.setResult(new FindAutocompletePredictionsResponse(Collections.emptyList()));
                return task;
            }

            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                Task<FetchPlaceResponse> task = new Task<>();
                // Every fetch fails here with an IllegalArgumentException naming the place id,
                // unlike the Places SDK, whose failures arrive as an ApiException carrying a
                // status code.
                task.setException(new IllegalArgumentException("Place not found: " + request.getPlaceId()));
                return task;
            }
        };
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
