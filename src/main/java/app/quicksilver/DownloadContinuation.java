/*
 * Saved state for a suspended ApkUpdater.checkForUpdate call: o records the resumed result, sets
 * the top bit of resumeState and re-enters checkForUpdate with this same object.
 */
package app.quicksilver;

/**
 * Continuation state for {@link ApkUpdater#checkForUpdate}.
 */
public final class DownloadContinuation extends V4.c_2 {
    public int count;
    public int index;
    public Object result;
    public int resumeState;
    public Accept target;
    public E5.a_2 mutex;

    public final ApkUpdater updateManager;

    public DownloadContinuation(ApkUpdater apkUpdater, V4.c_2 continuation) {
        super(continuation);
        this.updateManager = apkUpdater;
    }

    public final Object o(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.updateManager.checkForUpdate(this);
    }
}
