/*
 * Detaches from a map wrapper by removing a stored camera update and then clearing the wrapper's
 * listener.
 */
package app.miletor;

import mapview.CameraUpdateWrapper;
import mapview.GoogleMapWrapper;

public final class DetachListenerTask implements GoogleMapWrapper.DetachCallback {
    public final GoogleMapWrapper controller;
    public final CameraUpdateWrapper listener;

    public DetachListenerTask(GoogleMapWrapper controller, CameraUpdateWrapper listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void detach() {
        // Both fields are read into locals, then the wrapper receives remove followed by
        // setListener(null), in that order.
        GoogleMapWrapper map = this.controller;
        CameraUpdateWrapper update = this.listener;
        map.remove(update);
        map.setListener(null);
    }
}
