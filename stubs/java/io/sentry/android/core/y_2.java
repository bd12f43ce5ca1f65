// Stand-in for a renamed Sentry Android class; the app only uses it as a parameter type.
package io.sentry.android.core;

public class y_2 {
}
