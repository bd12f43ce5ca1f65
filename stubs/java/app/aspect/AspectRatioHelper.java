// Stand-in for CameraX's aspect-ratio utility (renamed): the ratio as seen after a rotation.
package app.aspect;

import android.util.Rational;

public final class AspectRatioHelper {
    private AspectRatioHelper() {
    }

    public static Rational getRotatedAspectRatio(int rotationDegrees, Rational aspectRatio) {
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            return new Rational(aspectRatio.getDenominator(), aspectRatio.getNumerator());
        }
        return new Rational(aspectRatio.getNumerator(), aspectRatio.getDenominator());
    }
}
