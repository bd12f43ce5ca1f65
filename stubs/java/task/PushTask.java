// Stand-in for HMS's task (com.huawei.hmf.tasks.Task<Void>) under the renamed name the push code
// uses: the result of HmsMessaging.turnOnPush/turnOffPush. onDone is Task.isSuccessful and
// addCompleteListener is Task.addOnCompleteListener. The local push service completes it at once.
package task;

public final class PushTask {
    private final boolean successful;

    public PushTask(boolean successful) {
        this.successful = successful;
    }

    public boolean onDone() {
        return successful;
    }

    /** The task is already complete, so the listener runs now. */
    public PushTask addCompleteListener(OnCompleteListener listener) {
        listener.onComplete(this);
        return this;
    }

    public interface OnCompleteListener {
        void onComplete(PushTask task);
    }
}
