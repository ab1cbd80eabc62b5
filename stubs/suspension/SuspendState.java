// Stand-in for Kotlin's CoroutineSingletons (renamed).
package suspension;

public enum SuspendState {
    COROUTINE_SUSPENDED
}
