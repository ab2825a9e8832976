/*
 * Chooses a legacy Camera id. A non-negative request is returned if that camera exists. A negative
 * request searches for the first back-facing camera and falls back to 0.
 */
package hardware.camera;

import android.hardware.Camera;
import android.util.Log;

public final class CameraFinder {

    public static int findCameraId(int cameraId) {
        int cameraNo = Camera.getNumberOfCameras();
        if (cameraNo == 0) {
            Log.w("Yb.a", "No cameras!");
            return -1;
        }
        boolean phoneCam = cameraId >= 0;
        if (!phoneCam) {
            cameraId = 0;
            while (cameraId < cameraNo) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, cameraInfo);
                // facing 0 is the back-facing camera
                if (cameraInfo.facing == 0) {
                    break;
                }
                cameraId++;
            }
        }
        if (cameraId < cameraNo) {
            return cameraId;
        }
        // Example with 2 cameras: a request of 5 gives -1, while a negative request with no
        // back-facing camera ends the loop at 2 and returns 0.
        if (phoneCam) {
            return -1;
        }
        return 0;
    }
}
