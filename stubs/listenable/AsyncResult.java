// Stand-in for Guava's ListenableFuture (renamed).
package listenable;

public interface AsyncResult extends java.util.concurrent.Future {
}
