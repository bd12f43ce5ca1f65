// Stand-in for the issocket SDK's error callback: told of the channel's read timeouts, server
// error codes (acks) and connection failures.
package com.pelrofen.issocket;

public interface ISSocketErrorCallback {
    void socketDidReadTimeout();

    void socketAckError(int code);

    void socketDidFailedWithError(int code);
}
