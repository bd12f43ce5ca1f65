/*
 * Formats one map entry as an indented "  name = value" line, packaged as a one-argument Kotlin
 * function reached through a shared singleton. The key must be a NameKey. A byte array value is
 * written out element by element instead of printing its identity.
 */
package app.detector.writer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class EntryFormatter extends Lambda implements Function1 {
    public static final EntryFormatter instance;

    static {
        instance = new EntryFormatter(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "entry");
        Object value = entry.getValue();
        String text;
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            Intrinsics.checkNotNullParameter(bytes, "<this>");
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            int i = 0;
            // Elements print as signed decimals, with a separator before every element but the
            // first. For example, {1, -2} gives "[1, -2]" and an empty array gives "[]".
            for (byte b : bytes) {
                i++;
                if (i > 1) {
                    sb.append(", ");
                }
                sb.append(String.valueOf((int) b));
            }
            sb.append("]");
            text = sb.toString();
            Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        } else {
            // A null value becomes "null".
            text = String.valueOf(entry.getValue());
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("  ");
        sb2.append(((NameKey) entry.getKey()).name);
        sb2.append(" = ");
        sb2.append(text);
        return sb2.toString();
    }

    public EntryFormatter(int arity) {
        super(arity);
    }
}
