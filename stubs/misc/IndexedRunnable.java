// Stand-in for UMP's after-show task (merged runnable, kind 24): the shown form is used up.
package misc;

import consent.ConsentFormManager;

public final class IndexedRunnable implements Runnable {
    private final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((ConsentFormManager) target).loadedForm.set(null);
    }
}
