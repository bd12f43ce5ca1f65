// Stand-in for the Flutter embedding's MethodChannel: only the result callback the code calls.
package io.flutter.plugin.common;

public final class MethodChannel {
    private MethodChannel() {
    }

    public interface Result {
        void success(Object result);
    }
}
