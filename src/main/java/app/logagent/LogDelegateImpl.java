/*
 * Answers camera profile queries by passing the camera id and quality straight to
 * CamcorderProfile.get and hasProfile, and discards every error and info message passed to e and
 * i.
 */
package app.logagent;

import android.media.CamcorderProfile;

import com.pelrofen.logagent.LogDelegate;

import x.e_2;

public final class LogDelegateImpl implements LogDelegate, e_2 {
    @Override
    public CamcorderProfile a(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public boolean b(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    @Override
    public void e(String tag, String msg, Throwable th) {
        // 不输出日志
    }

    @Override
    public void i(String tag, String msg) {
        // 不输出日志
    }
}
