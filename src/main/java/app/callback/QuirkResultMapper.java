/*
 * Implements one Function whose behaviour is picked by kind. Most kinds only cast their input and
 * return a fixed null, true or false. Kind 2 looks up encoder info for an EncoderSpec, and kind 5
 * reports whether any Boolean in a list is true.
 */
package app.callback;

import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;

import encoder.EncoderConfigs;
import encoder.EncoderSpec;
import encoder.InvalidConfigException;
import encoder.VideoEncoderInfo;

import encoderinfo.EncoderInfoFactory;

import androidx.arch.core.util.Function;

import util.Utils;

import java.util.List;

// kind selects which of the mapping functions this instance applies.
public final class QuirkResultMapper implements Function{
    public final int kind;
    // VideoEncoderInfoImpl.FINDER: kind 2 maps an encoder config to its VideoEncoderInfo.
    public static final QuirkResultMapper FINDER = new QuirkResultMapper(2);
    public QuirkResultMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0: {
                // Kind 0 discards the list, and CaptureCallbackWrapper.combineFutures uses it to
                // turn a list of results into null.
                final List results = (List) value;
                return null;
            }
            case 1: {
                final List cameraStates = (List) value;

                return null;
            }
            case 2: {
                final EncoderSpec encoderSpec = (EncoderSpec) value;

                VideoEncoderInfo encoderInfo = null;

                // An invalid config is logged as a warning and yields null instead of throwing, so
                // callers must handle a null result.
                try {
                    encoderInfo = EncoderInfoFactory.create(EncoderConfigs.toConfig(encoderSpec),null);
                } catch (InvalidConfigException e) {
                    Utils.log(Log.WARN, "VideoEncoderInfoImpl");
                }


                return encoderInfo;
            }
            case 3: {
                // Only null passes this cast, since Void has no instances, and the result is
                // always true.
                final Void ignored = (Void) value;
                return true;
            }
            case 4: {
                final TotalCaptureResult result = (TotalCaptureResult) value;
                return null;
            }
            case 5:
                // For example, [false, true] gives true, and an empty list gives false.
                return ((List<Boolean>) value).contains(Boolean.TRUE);
            case 6: {
                final TotalCaptureResult result = (TotalCaptureResult) value;
                return false;
            }
            // Every kind outside 0 to 6 casts its input to TotalCaptureResult and returns false.
            default: {
                final TotalCaptureResult result = (TotalCaptureResult) value;
                return false;
            }
        }
    }
}
