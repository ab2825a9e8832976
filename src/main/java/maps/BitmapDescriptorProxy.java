/*
 * Client side of BitmapDescriptorDelegate: toDescriptor writes the bitmap into a token-headed
 * request, sends it as transaction 6, and wraps the returned binder as an ObjectWrapper.
 */
package maps;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public final class BitmapDescriptorProxy extends RemoteProxy implements BitmapDescriptorDelegate {
    public BitmapDescriptorProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final ObjectWrapper toDescriptor(Bitmap bitmap) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelUtils.writeParcelable(request, bitmap);
        Parcel reply = transactAndRead(request, 6);
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // transactAndRead hands the reply over to its caller, so it is recycled here once the
        // binder has been read.
        reply.recycle();
        return wrapper;
    }
}
