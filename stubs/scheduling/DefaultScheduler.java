// Stand-in for Google datatransport's DefaultScheduler.
package scheduling;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class DefaultScheduler {
    public final Executor executor = Executors.newSingleThreadExecutor();
}
