// Stand-in for CameraX's AsyncFunction: turns a value into a future.
package futures;

import async.PendingResult;

public interface AsyncTransform {
    PendingResult apply(Object value);
}
