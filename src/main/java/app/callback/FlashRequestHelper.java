/*
 * Decides from camera device quirks whether requests need flash handling, and offers helpers for
 * building and inspecting capture requests. The constructors set the single flashWorkaround flag
 * from a quirk chosen by type. hasFlashOnRequest and hasAeFlashRequest report true only when that
 * flag and the caller's flashMode are both set and some request asks for torch or flash
 * auto-exposure. withFlashOff copies a request config with flash forced off, and grantUris turns
 * file paths into content URIs with read permission.
 */
package app.callback;

import camera.ImmutableOptions;
import camera.MutableOptions;
import androidx.camera.core.impl.Quirks;
import camera.RequestConfig;
import camera.RequestConfigBuilder;
import camera.SurfaceHandle;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import app.files.FileUriHelper;

import options.CaptureOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class FlashRequestHelper {
    public boolean flashWorkaround;


    public FlashRequestHelper(int type) {

    // Types 2, 5 and the default read global DeviceQuirks, from two different quirk registries;
    // type 4 leaves the flag at its default false, and type 6 sets false explicitly.
    switch (type) {
        case 2:
            flashWorkaround = (DeviceQuirks.get(TorchIsClosedAfterImageCapturingQuirk.class) != null);
            break;

        case 4 : 
            break;
        case 5 : 
            flashWorkaround = androidx.camera.core.internal.compat.quirk.DeviceQuirks.get(SurfaceOrderQuirk.class) != null;
            break;

        case 6 : flashWorkaround = false;
            break;

        default : flashWorkaround = (DeviceQuirks.get(StillCaptureFlashStopRepeatingQuirk.class) != null);
                 break;
    }

    }

    public FlashRequestHelper(Quirks quirks, int type) {
        
        switch(type) {
            // Type 3 checks the given quirks for torch-as-flash, and every other type checks them
            // for the preview 3A thread crash quirk.
            case 3: flashWorkaround=quirks.contains(UseTorchAsFlashQuirk.class);
            break;

            default : flashWorkaround=quirks.contains(Preview3AThreadCrashQuirk.class);
        }
        

    }
            
    public static RequestConfig withFlashOff(final RequestConfig originalRequest) {
        RequestConfigBuilder builder = new RequestConfigBuilder();
        // The template and surfaces are copied from the original request before any options are
        // added.
        builder.templateType = originalRequest.templateType;

        // Surfaces are read through an unmodifiable view, and the builder's surface set drops
        // duplicates.
        for (Iterator iterator = Collections.unmodifiableList(originalRequest.surfaces).iterator(); iterator.hasNext();) {
            SurfaceHandle deferrableSurface = (SurfaceHandle) iterator.next();
            ((HashSet) builder.surfaces).add(deferrableSurface);
        }
        builder.addOptions(originalRequest.options);
        
        MutableOptions options = MutableOptions.create();
        // The flash-off value is wrapped in an immutable option set before it is added to the
        // builder after the original options.
        options.insert(CaptureOptions.createOption(CaptureRequest.FLASH_MODE), Integer.valueOf(CameraMetadata.FLASH_MODE_OFF));

        builder.addOptions(new CaptureOptions(2, ImmutableOptions.from(options)));
        return builder.build();
    }

    public boolean hasFlashOnRequest(ArrayList<CaptureRequest> requests, boolean flashMode) {
        if (flashWorkaround && flashMode) {
                for (CaptureRequest captureRequest : requests) {
                    // Requests without a FLASH_MODE entry are skipped, and the first torch request
                    // ends the scan.
                    final Integer flashModeRequest = captureRequest.get(CaptureRequest.FLASH_MODE);
                    if (flashModeRequest != null && flashModeRequest.intValue() == CameraMetadata.FLASH_MODE_TORCH) {
                        return true;
                    }
                }
            
        }
        return false;
    }

    public boolean hasAeFlashRequest(ArrayList<CaptureRequest> requests, boolean flashMode) {
        if (flashWorkaround && flashMode) {
                for (CaptureRequest captureRequest : requests) {
                    // The auto-exposure mode is unboxed directly, so each request must carry
                    // CONTROL_AE_MODE; a missing one fails with NullPointerException.
                    final int aeMode = captureRequest.get(CaptureRequest.CONTROL_AE_MODE).intValue();
                    // Both auto flash and always flash count; the plain on, off and red-eye modes
                    // do not.
                    if (aeMode == CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH || aeMode == CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH) {
                        return true;
                    }
                }
            
        }
        return false;
    }

    public static ArrayList<Uri> grantUris(Context context, List<String> albumPaths) {
        // Null or empty input gives null rather than an empty list, so callers must check for
        // null.
        if ((albumPaths == null) || (albumPaths.isEmpty())) {
            return null;
        }
        ArrayList<Uri> uriList = new ArrayList<>();
        Iterator<String> iterator = albumPaths.iterator();
        while (iterator.hasNext()) {
            String path = iterator.next();
            Uri uri = FileUriHelper.getUriForFile(context, new File(path));
            // Read access only is granted, and it is granted to this app's own package name.
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Output order matches the input paths, with one URI for each.
            uriList.add(uri);
        }
        return uriList;

    }




}
