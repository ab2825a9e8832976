/*
 * Base for binder server objects. onTransact checks the interface token of each application call
 * and then hands the code and parcels to onDispatch, which subclasses override to decode arguments
 * and write replies.
 */
package maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    public RemoteStub(String descriptor) {
        // Registering under the descriptor lets queryLocalInterface return this object to callers
        // in the same process.
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    public boolean onDispatch(int code, Parcel data, Parcel reply) {
        throw null;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions handled by Binder itself.
        if (code > 16777215) {
            // System codes that Binder does not handle fall through to onDispatch.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the request's token differs from this
            // stub's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onDispatch(code, data, reply);
    }
}
