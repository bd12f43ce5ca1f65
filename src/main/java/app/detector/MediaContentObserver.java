/*
 * Watches MediaStore changes and turns each new media item into at most one capture event. It
 * skips collection-level URIs and records each item URI in the tracker's shared set. It then looks
 * up the latest screenshot behind that URI and passes any event it finds to the handler.
 */
package app.detector;

import android.app.Activity;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import app.adapter.PlatformHelper;

import app.util.InternalUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;

public final class MediaContentObserver extends ContentObserver {
  public final PlatformHelper contentTracker;
  public final Activity activity;
  public final CaptureEventHandler callback;

  public MediaContentObserver(PlatformHelper tracker, Activity activity, CaptureEventHandler callback, Handler handler) {
      super(handler);
      this.contentTracker = tracker;
      this.activity = activity;
      this.callback = callback;
  }

  @Override
  public void onChange(boolean selfChange, Uri uri, int flags) {
    if (uri != null) {
      // These two URIs name whole collections rather than one item, so there is nothing to look up
      // for them.
      if (!Intrinsics.areEqual((Object) uri.toString(), (Object) "content://media/") && !Intrinsics.areEqual((Object) uri.toString(), (Object) "content://media/external/images/media")) {
        if (((LinkedHashSet) this.contentTracker.tertiary).contains(uri)) {
          return;
        }
        ((LinkedHashSet) this.contentTracker.tertiary).add(uri);
        ScreenCaptureEvent file = InternalUtils.findLatestScreenshot(this.activity, uri);
        if (file != null) {
          this.callback.invoke(file);
        }
      }
    }
  }
}
