/*
 * Fills, once at class load, a table indexed by ValueCase ordinal with case numbers 1 to 9; any
 * slot not written stays 0.
 */
package app.detector.writer;

import androidx.datastore.preferences.PreferencesProto;

// Maps value kind ordinals to the case numbers used by switch statements.
public abstract class ValueCaseMappings {
    public static final int[] caseNumbers;

    static {
        int[] mapping = new int[PreferencesProto.Value.ValueCase.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinal 6 takes case 3 ahead of ordinals 2 to 5, which shift to cases 4 to 7, so the
            // table is not simply ordinal plus one.
            mapping[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[8] = 9;
        } catch (NoSuchFieldError e) {}
        caseNumbers = mapping;
    }
}
