// Stand-in for CameraX's CameraManagerCompat (renamed): a camera's characteristics by id.
package app.camerainfo;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public final class CameraCatalog {
    private final CameraManager manager;

    public CameraCatalog(Context context) {
        this.manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * Returns plain CameraCharacteristics, where CameraManagerCompat returns a
     * CameraCharacteristicsCompat wrapper.
     */
    public CameraCharacteristics characteristicsOf(String cameraId) throws CameraAccessFailure {
        try {
            return manager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw new CameraAccessFailure(e);
        }
    }
}
