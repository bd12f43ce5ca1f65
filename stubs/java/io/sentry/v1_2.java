package io.sentry;

import com.xiaomi.push.service.H_2;

/** Stand-in for Sentry's Scope.IWithPropagationContext. */
public interface v1_2 {
    void b(H_2 propagationContext);
}
