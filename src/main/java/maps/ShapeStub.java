/*
 * Abstract server-side base that subclasses complete by implementing the ShapeDelegate methods.
 */
package maps;

public abstract class ShapeStub extends RemoteStub implements ShapeDelegate {
    public static final int VERSION = 0;

    protected ShapeStub() {
        super(null);
    }
}
