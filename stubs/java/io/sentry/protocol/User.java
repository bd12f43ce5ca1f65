// Stand-in for Sentry's protocol.User (d = segment, h = data), under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry.protocol;

import java.util.concurrent.ConcurrentHashMap;

public class User {
    public String d;
    public ConcurrentHashMap h;
}
