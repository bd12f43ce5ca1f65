/*
 * Routes an HMS push task's completion to HwPushManager's static turn-off or turn-on handler,
 * chosen by the id given at construction.
 */
package huawei;

import com.pelrofen.push.hw.HwPushManager;

import task.PushTask;

/** The listener of HMS's turn-off (id 0) and turn-on (id 1) tasks. */
public final class TurnOffCallback implements PushTask.OnCompleteListener {
    public final int id;

    public TurnOffCallback(int id) {
        this.id = id;
    }

    @Override
    public void onComplete(PushTask task) {
        // Only id 0 means turn-off; any other id, not only 1, goes to the turn-on handler.
        if (id == 0) {
            HwPushManager.onTurnOffComplete(task);
        } else {
            HwPushManager.onTurnOnComplete(task);
        }
    }
}
