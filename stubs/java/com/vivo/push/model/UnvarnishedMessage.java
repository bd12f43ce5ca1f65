// Stand-in for the vivo push SDK's UnvarnishedMessage: a pass-through message and its content.
package com.vivo.push.model;

public class UnvarnishedMessage {
    public String message;

    public String getMessage() {
        return message;
    }
}
