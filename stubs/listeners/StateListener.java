// Stand-in for androidx.work's ConstraintListener (renamed).
package listeners;

public interface StateListener {
    void onStateChanged(Object state);
}
