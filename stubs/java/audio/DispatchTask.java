package audio;

/** Stand-in for a merged library Runnable; the tasks it stands for do not run on this machine. */
public class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DispatchTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("unidentified library task");
    }
}
