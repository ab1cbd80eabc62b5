// Stand-in for kotlinx.coroutines.Dispatchers.Main (renamed).
package dispatch;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcher {
    private MainDispatcher() {}

    public static final MainCoroutineDispatcher instance = Dispatchers.getMain();
}
