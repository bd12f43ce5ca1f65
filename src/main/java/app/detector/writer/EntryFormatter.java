package app.detector.writer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

/**
 * Formats one map entry as a line "  name = value". A byte array is printed element by element as
 * signed ints, for example "[1, -2]", rather than as the array's identity string. The key must be
 * a NameKey or the cast throws ClassCastException.
 */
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
        boolean isBytes = value instanceof byte[];
        Object value2 = value;
        if (isBytes) {
            byte[] bytes = (byte[]) value2;
            Intrinsics.checkNotNullParameter(bytes, "<this>");
            StringBuilder sb = new StringBuilder();
            String prefix = "[";
            sb.append((CharSequence) prefix);
            int i = 0;
            for (byte b : bytes) {
                // The counter puts ", " before every element except the first. An empty array
                // gives "[]".
                i++;
                if (i > 1) {
                    sb.append((CharSequence) ", ");
                }
                sb.append((CharSequence) String.valueOf((int) b));
            }
            String postfix = "]";
            sb.append((CharSequence) postfix);
            value2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue((String) value2, "toString(...)");
        } else {
            value2 = String.valueOf(entry.getValue());
        }
        StringBuilder sb2 = new StringBuilder();
        String prefix = "  ";
        sb2.append(prefix);
        sb2.append(((NameKey) entry.getKey()).name);
        sb2.append(" = ");
        sb2.append((String) value2);
        return sb2.toString();
    }

    public EntryFormatter(int arity) {
        super(arity);
    }
}
