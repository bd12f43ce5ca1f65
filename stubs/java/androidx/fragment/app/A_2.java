// Stand-in for androidx.fragment's Fragment.SavedState under the R8-renamed name the code uses: the fragment's state bundle.
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcel;

public final class A_2 {
    public final Bundle state;

    public A_2(Parcel source, ClassLoader loader) {
        state = source.readBundle();
        if (loader != null && state != null) {
            state.setClassLoader(loader);
        }
    }
}
