package io.sentry;

import com.xiaomi.push.service.H_2;

/** Stand-in for Sentry's Scope.IWithPropagationContext (second name). */
public interface d0_2 {
    void b(H_2 propagationContext);
}
