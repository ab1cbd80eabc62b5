// Stand-in for androidx.core's CancellationSignal.OnCancelListener (renamed).
package os;

public interface CancelListener {
    void onCancel();
}
