// Stand-in for Play services' ObjectWrapper.
package wrappers;

public final class InstanceWrapper {
    public final Object value;

    public InstanceWrapper(Object value) {
        this.value = value;
    }
}
