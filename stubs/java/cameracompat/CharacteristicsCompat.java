// Stand-in for CameraX camera2's CameraCharacteristicsCompat: get(key) reads a characteristic.
package cameracompat;

import android.hardware.camera2.CameraCharacteristics;

public class CharacteristicsCompat {
    public final CameraCharacteristics characteristics;

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Unlike CameraX, no value is cached here.
     */
    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
