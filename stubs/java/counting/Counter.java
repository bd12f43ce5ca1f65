// Stand-in for a CountDownLatch-like counter whose count shows in a toString.
package counting;

public final class Counter {
    private long count;

    public long count() {
        return count;
    }
}
