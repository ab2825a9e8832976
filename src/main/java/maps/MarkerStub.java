/*
 * Server-side base for MarkerDelegate, whose asInterface turns a binder into a usable
 * MarkerDelegate.
 */
package maps;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerStub extends RemoteStub implements MarkerDelegate {
    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        // A same-process binder yields its local MarkerDelegate directly. Anything else is wrapped
        // in a MarkerProxy with the same descriptor.
        return queryLocalInterface instanceof MarkerDelegate ? (MarkerDelegate) queryLocalInterface : new MarkerProxy(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    protected MarkerStub() {
        super(null);
    }
}
