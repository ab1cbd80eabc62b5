// Stand-in for kotlinx.coroutines.Dispatchers.Default (renamed).
package helpers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder {
    private DispatcherHolder() {}

    public static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
}
