/*
 * Returns the Intent parcelable stored under KEY_AUTHORIZATION_INTENT in the given bundle, or null
 * when absent.
 */
package app.auth.intent;

import android.content.Intent;
import android.os.Bundle;

public final class AuthorizationIntentReader {
    public static Object getAuthorizationIntent(Bundle bundle) {
        return bundle.getParcelable("KEY_AUTHORIZATION_INTENT", Intent.class);
    }
}
