// Stand-in for Google datatransport's scheduling task: hands the event to the scheduler.
package support;

import core.ScheduleCallback;
import runtime.EventInternal;
import runtime.TransportContext;
import scheduling.DefaultScheduler;

public final class ScheduleTask implements Runnable {
    private final ScheduleCallback callback;

    public ScheduleTask(DefaultScheduler scheduler, TransportContext context, ScheduleCallback callback, EventInternal event, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSchedule(null);
    }
}
