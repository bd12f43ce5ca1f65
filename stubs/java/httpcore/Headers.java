// Stand-in for okhttp3.Headers (renamed): names and values, alternating.
package httpcore;

public final class Headers {
    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
