// Stand-in for MiPush's holder of the application context, under its renamed name.
package app.adapter;

import android.content.Context;

public final class SdkContext {
    public static Context appContext;

    private SdkContext() {
    }
}
