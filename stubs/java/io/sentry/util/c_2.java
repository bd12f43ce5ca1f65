// Stand-in for Sentry's LazyEvaluator: holds the evaluator whose value it computes on first use.
package io.sentry.util;

public final class c_2 {
    public final Object evaluator;

    /**
     * Only stores the evaluator; nothing here ever computes its value.
     */
    public c_2(Object evaluator) {
        this.evaluator = evaluator;
    }
}
