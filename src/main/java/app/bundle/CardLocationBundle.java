/*
 * Reads the "cardSavedLocation" entry; because the class given is Enum, any enum value is
 * accepted.
 */
package app.bundle;

import android.os.Bundle;

import java.io.Serializable;

public final class CardLocationBundle {
    public static Serializable getCardSavedLocation(Bundle bundle) {
        return bundle.getSerializable("cardSavedLocation", Enum.class);
    }
}
