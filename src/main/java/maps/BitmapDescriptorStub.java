/*
 * Abstract server-side base that subclasses complete by implementing toDescriptor.
 */
package maps;

public abstract class BitmapDescriptorStub extends RemoteStub implements BitmapDescriptorDelegate {
    public static final int VERSION = 0;

    protected BitmapDescriptorStub() {
        super(null);
    }
}
