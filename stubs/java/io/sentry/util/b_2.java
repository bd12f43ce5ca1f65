package io.sentry.util;

/** Stand-in for Sentry's LazyEvaluator.Evaluator. */
public interface b_2 {
    Object c();
}
