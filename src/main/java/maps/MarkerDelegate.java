/*
 * Binder interface for working with a remote marker: reading and setting its position, title,
 * snippet, icon and alpha, hiding or querying its info window, removing it, and comparing it with
 * another marker.
 */
package maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import wrapper.ObjectWrapper;

public interface MarkerDelegate extends IInterface {
    /**
     * The comparison is made by the remote side, not by local object identity.
     */
    boolean equalsRemote(MarkerDelegate markerDelegate) throws RemoteException;

    int getIndex() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    String getSnippet() throws RemoteException;

    String getTitle() throws RemoteException;

    void hideInfoWindow() throws RemoteException;

    boolean isInfoWindowShown() throws RemoteException;

    void remove() throws RemoteException;

    void setAlpha(float alpha) throws RemoteException;

    /**
     * The icon arrives as an ObjectWrapper, the type that BitmapDescriptorDelegate.toDescriptor
     * returns.
     */
    void setIcon(ObjectWrapper objectWrapper) throws RemoteException;

    void setPosition(LatLng latLng) throws RemoteException;

    void setSnippet(String snippet) throws RemoteException;

    void setTitle(String title) throws RemoteException;
}
