// Stand-in for androidx.work.WorkerParameters: what a Worker is started with (the id of its request).
package androidx.work;

import java.util.UUID;

public class WorkerParameters {
    private final UUID id;

    public WorkerParameters(UUID id) {
        this.id = id;
    }
}
