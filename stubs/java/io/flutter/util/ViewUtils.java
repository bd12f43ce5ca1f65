package io.flutter.util;

import android.view.View;

/** Stand-in for the Flutter embedding's ViewUtils. */
public final class ViewUtils {
    /** Visits a view. */
    public interface ViewVisitor {
        boolean run(View view);
    }

    /** Whether the view is an instance of one of the classes. */
    public static boolean b(Class<?>[] viewTypes, View view) {
        for (Class<?> type : viewTypes) {
            if (type.isInstance(view)) {
                return true;
            }
        }
        return false;
    }
}
