/*
 * Binder interface for a remote shape with a center and a radius: comparing shapes, reading the
 * fill color, and moving or resizing it.
 */
package maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface ShapeDelegate extends IInterface {
    boolean equalsDelegate(ShapeDelegate shapeDelegate) throws RemoteException;

    int getFillColor() throws RemoteException;

    void setCenter(LatLng latLng) throws RemoteException;

    void setRadius(double radius) throws RemoteException;
}
