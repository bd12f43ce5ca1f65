/*
 * Holds mutable settings for a stream-sharing use case and exposes them as readable settings, as
 * built SharedStreamSettings, or through a ByteDetector. The settings-taking constructor checks
 * and fills in the target: a missing or SharedStream target class becomes stream sharing with a
 * generated name, and any other class is rejected. The no-arg constructor starts from empty
 * settings and is filled by create from a permission request's options.
 */
package app.bridge;

import app.adapter.ByteDetector;
import imagetask.SettingsHolder;

import config.CaptureKind;
import config.MutableSettings;
import config.PendingPermissionRequest;
import config.ReadableSettings;
import config.SettingsBundle;
import config.UseCaseSettings;
import config.UseCaseSettingsBuilder;

import target.TargetSettings;

import sharing.SharedStream;
import sharing.SharedStreamSettings;

import java.util.UUID;

public final class CameraUseCaseConfig implements SettingsHolder, UseCaseSettingsBuilder {
    /**
     * 1 for an instance built from given settings, 0 for the empty no-arg instance; getSettings
     * branches on it.
     */
    public final int kind;
    public final MutableSettings config;

    public CameraUseCaseConfig(MutableSettings settings) {
        this.kind = 1;
        this.config = settings;
        Object targetName = null;
        Class targetClass = null;
        try {
            // An IllegalArgumentException from retrieve leaves targetClass null, like an unset
            // target class.
            targetClass = (Class) settings.retrieve(TargetSettings.TARGET_CLASS);
        } catch (IllegalArgumentException unused) {
        }
        // Example: a target class naming some other use case type skips this block and reaches the
        // exception below.
        if (targetClass == null || targetClass.equals(SharedStream.class)) {
            settings.put(UseCaseSettings.CAPTURE_KIND, CaptureKind.STREAM_SHARING);
            settings.put(TargetSettings.TARGET_CLASS, SharedStream.class);
            try {
                targetName = settings.retrieve(TargetSettings.TARGET_NAME);
            } catch (IllegalArgumentException unused2) {
            }
            // An existing name is kept; only a missing one gets the canonical class name, a dash
            // and a random UUID.
            if (targetName == null) {
                StringBuilder sb = new StringBuilder();
                sb.append(SharedStream.class.getCanonicalName());
                sb.append("-");
                sb.append(UUID.randomUUID().toString());
                settings.put(TargetSettings.TARGET_NAME, sb.toString());
                return;
            }
            return;
        }
        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
    }

    public static CameraUseCaseConfig create(PendingPermissionRequest pendingPermissionRequest) {
        CameraUseCaseConfig cameraUseCaseConfig = new CameraUseCaseConfig();
        // Each option of the request goes to a DispatchAdapter of kind 0 that holds the new
        // instance and the request.
        pendingPermissionRequest.forEachOption(new DispatchAdapter(
                0, cameraUseCaseConfig, pendingPermissionRequest));
        return cameraUseCaseConfig;
    }

    @Override
    public final ReadableSettings getSettings() {
        switch (this.kind) {
            case 0:
                // throw null raises a NullPointerException, so an instance of kind 0 cannot return
                // its settings through this method.
                throw null;
            default:
                return this.config;
        }
    }

    @Override
    public UseCaseSettings buildSettings() {
        // Wraps the current mutable settings with SettingsBundle.from before building.
        return new SharedStreamSettings(SettingsBundle.from(this.config));
    }

    public CameraUseCaseConfig() {
        this.kind = 0;
        this.config = MutableSettings.create();
    }

    public ByteDetector getCaptureConfig() {
        return new ByteDetector(2, SettingsBundle.from(this.config));
    }
}
