// Stand-in for androidx.work's TimeLimiter (renamed).
package scheduling;

public final class DelayedStopper {
    public Object launcher;
}
