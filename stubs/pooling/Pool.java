// Stand-in for the object pool interface (androidx.core.util.Pools.Pool), under the renamed name the code uses.
package pooling;

public interface Pool {
    Object acquire();

    boolean release(Object instance);
}
