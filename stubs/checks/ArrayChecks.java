// Stand-in for Play Billing's shaded element null check.
package checks;

public final class ArrayChecks {
    public static Object[] checkNotNull(int count, Object[] items) {
        for (int i = 0; i < count; i++) {
            if (items[i] == null) throw new NullPointerException("at index " + i);
        }
        return items;
    }
}
