// Stand-in for Sentry's SentryBaseEvent (V0_2): its fields by their renamed names, under the renamed names the code uses. Nothing started by the app reaches it.
package io.sentry;

import io.sentry.protocol.Contexts;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;

import java.util.List;
import java.util.Map;

public abstract class V0_2 {
    public SentryId a;
    public final Contexts b = new Contexts();
    public Object c;
    public Object d;
    public Map e;
    public String f;
    public String g;
    public String h;
    public User i;
    public String k;
    public String l;
    public List m;
    public Object n;
    public Map o;
}
