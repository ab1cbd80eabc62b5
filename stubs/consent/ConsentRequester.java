// Stand-in for UMP's consent request runner; its requests run in order on the main looper.
package consent;

import java.util.concurrent.Executor;

public final class ConsentRequester {
    public final ConsentInfo info;
    public final Executor executor = ConsentThreads.mainHandler::post;

    public ConsentRequester(ConsentInfo info) {
        this.info = info;
    }
}
