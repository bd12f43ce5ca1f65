package encoder;

import java.util.LinkedHashMap;
import java.util.Map;

import media.CurrentState;

/** Stand-in for CameraX's EncoderImpl.ByteBufferInput: its listeners and current state. */
public class ObserverRegistry {
    public final Map listeners = new LinkedHashMap();
    public CurrentState current;
}
