// Stand-in for androidx.collection's ArraySet.
package collection;

import java.util.LinkedHashSet;

public final class ArraySet<E> extends LinkedHashSet<E> {
}
