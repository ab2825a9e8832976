/*
 * Client side of ShapeDelegate. Each method builds a token-headed request, sends one transaction
 * with a fixed code, and reads an int back when a result is expected, recycling that reply itself.
 */
package maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class ShapeProxy extends RemoteProxy implements ShapeDelegate {
    public ShapeProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final void setCenter(LatLng latLng) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelUtils.writeParcelable(request, latLng);
        transactAndRecycle(request, 3);
    }

    @Override
    public final boolean equalsDelegate(ShapeDelegate shapeDelegate) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelUtils.writeInterface(request, shapeDelegate);
        Parcel reply = transactAndRead(request, 17);
        // The remote side decides equality and answers with an int flag, where nonzero means
        // equal.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void setRadius(double radius) throws RemoteException {
        Parcel request = obtainRequest();
        // The radius is sent as a raw double, with no unit or range checked here.
        request.writeDouble(radius);
        transactAndRecycle(request, 5);
    }

    @Override
    public final int getFillColor() throws RemoteException {
        Parcel reply = transactAndRead(obtainRequest(), 18);
        // The color comes back as a single int and is returned without conversion.
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
