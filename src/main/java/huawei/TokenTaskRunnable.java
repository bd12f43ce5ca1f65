/*
 * Runs HwPushManager's token fetch on whichever thread it is posted to, passing along the manager
 * it was built with.
 */
package huawei;

import com.pelrofen.push.hw.HwPushManager;

/** HwPushManager's token fetch (id 0), posted to its work handler. */
public final class TokenTaskRunnable implements Runnable {
    public final int id;
    public final HwPushManager manager;

    public TokenTaskRunnable(int id, HwPushManager manager) {
        this.id = id;
        this.manager = manager;
    }

    @Override
    public void run() {
        // id is not read here: every instance runs the token fetch for its manager.
        HwPushManager.onTokenRunnable(manager);
    }
}
