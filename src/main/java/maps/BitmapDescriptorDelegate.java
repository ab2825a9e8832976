/*
 * Binder interface that turns a Bitmap into a wrapped descriptor object, implemented for remote
 * calls by BitmapDescriptorProxy.
 */
package maps;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public interface BitmapDescriptorDelegate extends IInterface {
    ObjectWrapper toDescriptor(Bitmap bitmap) throws RemoteException;
}
