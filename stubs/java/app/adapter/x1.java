// Stand-in for Sentry's SamplingContext: b is its TransactionContext.
package app.adapter;

public class x1 {
    public Object b;
}
