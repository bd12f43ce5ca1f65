// Stand-in for the R8-outlined enum values() calls; 9 is DataStore's PreferencesProto.Value.ValueCase.
package enums;

import androidx.datastore.preferences.PreferencesProto;

public final class EnumValues {
    private EnumValues() {
    }

    public static Object[] values(int which) {
        if (which == 9) {
            return PreferencesProto.Value.ValueCase.values();
        }
        throw new IllegalArgumentException("no enum " + which);
    }
}
