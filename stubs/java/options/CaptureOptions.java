package options;

import android.hardware.camera2.CaptureRequest;

import camera.ImmutableOptions;

/** Stand-in for camera2's Camera2ImplConfig: capture-request options, keyed as the real one keys them. */
public class CaptureOptions extends ImmutableOptions {
    public final int kind;

    public CaptureOptions(int kind, ImmutableOptions options) {
        super(options.values);
        this.kind = kind;
    }

    public static Object createOption(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}
