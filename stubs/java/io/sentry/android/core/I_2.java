// Stand-in for Sentry Android's own ContentProvider base (the SDK's init provider).
package io.sentry.android.core;

import android.content.ContentProvider;

public abstract class I_2 extends ContentProvider {
}
