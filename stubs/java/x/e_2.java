// Stand-in for CameraX camera2's CamcorderProfileHelper (renamed x.e_2): what the camera asks of
// CamcorderProfile. a is get(cameraId, quality), b is hasProfile(cameraId, quality).
package x;

import android.media.CamcorderProfile;

public interface e_2 {
    CamcorderProfile a(int cameraId, int quality);

    boolean b(int cameraId, int quality);
}
