// Stand-in for Google datatransport's TransportInternal.
package runtime;

public interface TransportInternal {
}
