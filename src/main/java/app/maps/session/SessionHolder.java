/*
 * Implements ApiClient.Listener, keeping the callback passed at construction in the delegate
 * field, and declares no methods of its own.
 */
package app.maps.session;

import api.ApiClient;
import api.ApiClient.ApiCallback;

public final class SessionHolder implements ApiClient.Listener {
    public final ApiClient delegate;

    public SessionHolder(ApiCallback delegate) {
        this.delegate = delegate;
    }

}
