// Stand-in for Play Billing's shaded RegularImmutableList.
package collect;

import java.util.AbstractList;

public final class ArrayFixedList extends AbstractList<Object> {
    private final Object[] items;

    public ArrayFixedList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    /**
     * Unlike Guava, accepts any start index unchecked.
     */
    @Override
    public FixedListIterator listIterator(int index) {
        return new FixedListIterator(this, index);
    }
}
