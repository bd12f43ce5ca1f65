// Stand-in for an R8-merged flow of the plugins' libraries; only its collect is called.
package io.sentry.internal.debugmeta;

import kotlinx.coroutines.flow.Flow;

public interface c_2 extends Flow<Object> {
}
