/*
 * Reads the "headers" extra, returning it only when it deserializes as a HashMap.
 */
package app.intent;

import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;

public final class IntentExtras {
    public static Serializable getHeaders(Intent intent) {
        return intent.getSerializableExtra("headers", HashMap.class);
    }
}
