// Stand-in for flutter_image_compress's method-call handler: the call and its reply.
package app.compress;

import io.flutter.plugin.common.MethodCall;

public interface MethodCallRequest {
    MethodCall getCall();

    void reply(Object value);
}
