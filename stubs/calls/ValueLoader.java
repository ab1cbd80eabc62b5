// Stand-in for the Callable behind Tasks.call (renamed).
package calls;

public interface ValueLoader {
    Object load() throws Exception;
}
