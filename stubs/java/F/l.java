package F;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

/** Stand-in for CameraX's CaptureNode (merged name): c the current request, o takes an image, r reports an error. */
public abstract class l {
    public Object c;

    public abstract void o(E.p0_2 image);

    public abstract void r(e_2 error);

    public abstract void a(HashMap map) throws NoSuchAlgorithmException;
}
