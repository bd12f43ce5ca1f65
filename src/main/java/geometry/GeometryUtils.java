/*
 * Static helpers for rectangles, sizes and rotations. They cover a matrix that maps one rectangle
 * onto another with rotation and mirroring, crop and aspect-ratio checks, and rotating sizes by
 * multiples of 90 degrees.
 */
package geometry;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.core.util.Preconditions;

import text.Concat;

import java.util.Locale;

public abstract class GeometryUtils {
    /**
     * The square spans -1 to 1 around the origin, so rotating and mirroring in this space turn
     * about the source's center.
     */
    public static final RectF unitRect = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    /**
     * Maps source onto the unit square, rotates, mirrors across the vertical axis, then maps onto
     * target. With 90 degrees and no mirroring, the source's top-left corner lands on the target's
     * top-right.
     */
    public static Matrix buildTransformMatrix(RectF source, RectF target, int rotationDegrees, boolean mirror) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(source, unitRect, Matrix.ScaleToFit.FILL);
        matrix.postRotate((float)rotationDegrees);
        if (mirror) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix targetMatrix = new Matrix();
        targetMatrix.setRectToRect(unitRect, target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(targetMatrix);
        return matrix;
    }

    /**
     * Returns false only for a rect at the origin with the full size, e.g. 0,0 to 640,480 for a
     * 640x480 size.
     */
    public static boolean needsCrop(Rect rect, Size size) {
        if (rect.left == 0 && rect.top == 0 && rect.width() == size.getWidth()) {
            if (rect.height() == size.getHeight()) return false;
        }
        return true;
    }

    /**
     * Only 0, 90, 180 and 270 are accepted; values such as -90 or 360 throw, so callers normalize
     * first.
     */
    public static boolean isQuarterTurn(int degrees) {
        if (degrees != 90) if (degrees != 270) {
            if (degrees == 0) return false;
            if (degrees == 180) return false;

            throw new IllegalArgumentException(Concat.withInt(degrees, "Invalid rotation degrees: "));
        }
        return true;
    }

    // Checks whether the aspect ratio ranges overlap, allowing one pixel of rounding on each side.
    public static boolean isAspectRatioCompatible(Size size, Size other) {
        // A height of 1 divides by zero, so maxRatio becomes infinite and the first check below
        // always passes.
        float maxRatio = (size.getWidth() + 1.0f) / (size.getHeight() - 1.0f);
        float minRatio = (size.getWidth() - 1.0f) / (size.getHeight() + 1.0f);
        float otherMaxRatio = (other.getWidth() + 1.0f) / (other.getHeight() - 1.0f);
        float otherMinRatio = (other.getWidth() - 1.0f) / (other.getHeight() + 1.0f);
        if (!(maxRatio >= otherMinRatio)) return false;
        if (!(otherMaxRatio >= minRatio)) return false;

        return true;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static String describeRect(Rect rect) {
        Locale locale = Locale.US;
        int width = rect.width();
        return rect + "(" + width + "x" + rect.height() + ")";
    }

    public static Size rotateSize(Size size, int degrees) {
        boolean divisible = degrees % 90 == 0;
        String message = "Invalid rotation degrees: " + degrees;
        Preconditions.checkArgument(divisible, message);
        // Degrees are normalized before the check, so -90 becomes 270 and swaps width and height.
        // 180 keeps the size unchanged, and 45 fails the argument check above.
        boolean quarterTurn = isQuarterTurn(normalizeDegrees(degrees));
        if (!quarterTurn) {
            return size;
        }

        return new Size(size.getHeight(), size.getWidth());
    }

    public static int normalizeDegrees(int degrees) {
        // Java's % keeps the dividend's sign, so -90 % 360 is -90; adding 360 and taking % again
        // gives 270, and 450 gives 90.
        return (degrees % 360 + 360) % 360;
    }
}
