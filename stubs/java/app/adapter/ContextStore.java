// Stand-in for MiPush's file log writer singleton (renamed): it keeps the context it writes under.
package app.adapter;

import android.content.Context;

public class ContextStore {
    public static volatile ContextStore instance;

    public final Context context;

    public ContextStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
