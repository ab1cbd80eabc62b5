// Stand-in for Google datatransport's Event.
package transport;

public final class Event<T> {
    public final T payload;

    public Event(T payload) {
        this.payload = payload;
    }
}
