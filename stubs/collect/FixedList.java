// Stand-in for Play Billing's shaded ImmutableList factory.
package collect;

import java.util.Arrays;

public final class FixedList {
    public static final ArrayFixedList EMPTY_HOLDER = new ArrayFixedList(new Object[0]);

    public static ArrayFixedList fromArray(int count, Object[] items) {
        return count == 0 ? EMPTY_HOLDER : new ArrayFixedList(Arrays.copyOf(items, count));
    }
}
