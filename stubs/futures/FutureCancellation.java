// Stand-in for androidx.work's AbstractFuture.Cancellation (renamed).
package futures;

public final class FutureCancellation {
}
