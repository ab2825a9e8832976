/*
 * Client side of MarkerDelegate, where each call becomes one binder transaction with a fixed code.
 * Every request starts with the interface token from obtainRequest, and arguments are appended
 * after it. Setters and commands go through transactAndRecycle, which frees both parcels. Getters
 * use transactAndRead and must recycle the reply themselves after reading it. An exception the
 * remote side writes back is rethrown to the caller.
 */
package maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import wrapper.ObjectWrapper;

public final class MarkerProxy extends RemoteProxy implements MarkerDelegate {
    public MarkerProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final boolean isInfoWindowShown() throws RemoteException {
        Parcel reply = transactAndRead(obtainRequest(), 13);
        int i = ParcelUtils.DEFAULT;
        // Booleans come back as an int, where any nonzero value means true.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void remove() throws RemoteException {
        // Only the interface token is sent, since removal takes no arguments.
        transactAndRecycle(obtainRequest(), 11);
    }

    @Override
    public final void setTitle(String title) throws RemoteException {
        Parcel request = obtainRequest();
        // Parcel.writeString accepts null, so a null title crosses as a null string.
        request.writeString(title);
        transactAndRecycle(request, 7);
    }

    @Override
    public final void setIcon(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelUtils.writeInterface(request, objectWrapper);
        transactAndRecycle(request, 18);
    }

    @Override
    public final void setSnippet(String snippet) throws RemoteException {
        Parcel request = obtainRequest();
        request.writeString(snippet);
        transactAndRecycle(request, 5);
    }

    @Override
    public final void setAlpha(float alpha) throws RemoteException {
        Parcel request = obtainRequest();
        request.writeFloat(alpha);
        transactAndRecycle(request, 27);
    }

    @Override
    public final boolean equalsRemote(MarkerDelegate markerDelegate) throws RemoteException {
        Parcel request = obtainRequest();
        // The other marker is written as an interface, and the remote side decides equality and
        // answers with an int flag.
        ParcelUtils.writeInterface(request, markerDelegate);
        Parcel reply = transactAndRead(request, 16);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelUtils.writeParcelable(request, latLng);
        transactAndRecycle(request, 3);
    }

    @Override
    public final int getIndex() throws RemoteException {
        // The remote int is returned unchanged, with no range check here.
        Parcel reply = transactAndRead(obtainRequest(), 17);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel reply = transactAndRead(obtainRequest(), 4);
        // When the flag is nonzero, this creator rebuilds the LatLng from the rest of the reply.
        Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
        int i = ParcelUtils.DEFAULT;
        // A zero flag marks a null position.
        LatLng position = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
        // The reply is recycled only after createFromParcel has finished reading from it.
        reply.recycle();
        return position;
    }

    @Override
    public final String getTitle() throws RemoteException {
        Parcel reply = transactAndRead(obtainRequest(), 8);
        // readString gives null if the remote side wrote a null string.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getSnippet() throws RemoteException {
        // The getters use codes 6 and 8 for snippet and title, while their setters use 5 and 7.
        Parcel reply = transactAndRead(obtainRequest(), 6);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void hideInfoWindow() throws RemoteException {
        // No arguments are sent and no result is read, so only a remote exception can come back.
        transactAndRecycle(obtainRequest(), 1);
    }
}
