// Stand-in for an R8-merged lambda of the plugins' libraries; kind 22 is the evaluator a Sentry
// LazyEvaluator is built from. Only its constructor is used.
package B2;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
