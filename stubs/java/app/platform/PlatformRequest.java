// Stand-in for the camera plugin's picture request as the save step reads it: its colour matrix, the default one, and the Exif option.
package app.platform;

import java.util.List;

public interface PlatformRequest {
    List<Object> getColorMatrix();

    Object getDefaultMatrix();

    ExifOption getExifOption();

    interface ExifOption {
        boolean getEnabled();
    }
}
