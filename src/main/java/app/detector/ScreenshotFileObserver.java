/*
 * FileObserver that runs in one of two modes, chosen by the constructor. Mode 0 watches a
 * directory for newly created files and reports those whose name marks them as a screenshot image.
 * It remembers each path in the detector's set so that path is reported once. Mode 1 forwards
 * every raw event, along with the file it was built for, to ScreenCaptureEventPlugin.
 */
package app.detector;

import android.os.FileObserver;

import com.xiaomi.push.service.H_2;

import id.nizwar.screen_capture_event.ScreenCaptureEventPlugin;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScreenshotFileObserver extends FileObserver {

    /**
     * Set to 0 by the detector constructor and 1 by the plugin one; it decides how handler and
     * target are cast.
     */
    public final int mode;
    public final Object handler;
    public final Object target;

    public ScreenshotFileObserver(final H_2 detector, CaptureEventHandler handler, final String path) {
        super(path);
        this.mode = 0;
        this.target = detector;
        this.handler = handler;
    }

    public ScreenshotFileObserver(final ScreenCaptureEventPlugin sce, final String path, final File file) {
        super(path);
        this.mode = 1;
        this.handler = sce;
        this.target = file;
    }

    @Override
    public void onEvent(int event, String path) {
        switch (this.mode) {
            case 0: {
                // Only an event exactly equal to CREATE counts. The path FileObserver passes is
                // relative to the watched directory.
                if (event == FileObserver.CREATE && path != null) {
                    H_2 detector = (H_2) this.target;
                    // The path is recorded before the name test, so a path that is not a
                    // screenshot is never examined again either.
                    if (!((LinkedHashSet) detector.c).contains(path)) {
                        ((LinkedHashSet) detector.c).add(path);
                        File file = new File(path);
                        String name = file.getName();
                        // Name test: the name passes if it contains any of these keywords,
                        // ignoring case.
                        Iterator keywordIterator = CollectionsKt.listOf("screenshot", "screen_shot", "screen-shot", "screen shot", "截屏").iterator();

                        boolean containsName;
                        while (true) {
                            if (keywordIterator.hasNext()) {
                                Object element = keywordIterator.next();
                                String it = (String) element;
                                Intrinsics.checkNotNull(name);
                                if (!StringsKt.contains(name, it, true)) {
                                    continue;
                                }

                                containsName = true;
                                break;
                            }

                            containsName = false;
                            break;
                        }

                        boolean containsExtension;
                        extensionCheck:
                        {
                            // Extension test: the name passes if it ends with one of these,
                            // ignoring case.
                            Iterator extensionIterator = CollectionsKt.listOf(".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp").iterator();

                            while (extensionIterator.hasNext()) {
                                Object element = extensionIterator.next();
                                String it = (String) element;
                                Intrinsics.checkNotNull(name);
                                if (StringsKt.endsWith(name, it, true)) {
                                    containsExtension = true;
                                    break extensionCheck;
                                }
                            }

                            containsExtension = false;
                        }

                        // Both tests must pass: "Screenshot_1.PNG" is reported, while
                        // "screenshot.txt" and "photo.png" are not.
                        if (containsName && containsExtension) {
                            // The time is when the event was seen, in milliseconds, not the file's
                            // own time.
                            ScreenCaptureEvent screenshotEvent = new ScreenCaptureEvent(path, System.currentTimeMillis());
                            ((CaptureEventHandler) this.handler).invoke(screenshotEvent);
                        }
                    }
                }
                break;
            }
            default: {
                ScreenCaptureEventPlugin.f((ScreenCaptureEventPlugin) this.handler, event, (File) this.target);
                break;
            }
        }
    }
}
