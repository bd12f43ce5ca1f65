// Stand-in for kotlinx's internal NULL symbol that state cells store in place of null.
package flowinternal;

public final class FlowSymbols {
    public static final Object NULL = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };
}
