/*
 * Closed int range from first to last with step 1. Every range whose first is above its last
 * counts as empty, and all empty ranges are equal.
 */
package util.ranges;

public final class IntProgression extends BaseIntProgression {

    public static final IntProgression EMPTY;

    static {
        // 1..0 is empty because first exceeds last.
        EMPTY = new IntProgression(1, 0);
    }

    public IntProgression(int first, int last) {
        super(first, last, 1);
    }
    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntProgression) {
            // Two empty ranges are equal whatever their bounds, so 1..0 equals 5..3; otherwise
            // both ends must match.
            if (!isEmpty() || !((IntProgression) other).isEmpty()) {
                BaseIntProgression otherProgression = (BaseIntProgression) other;
                int i = first;
                if (i != otherProgression.first) {
                    return false;
                }
                int i2 = otherProgression.last;
                if (last != i2) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    @Override
    public final int hashCode()
    {
        if(isEmpty())
        {
            // Every empty range hashes to -1, matching equals; for 2..5 the hash is 2*31+5 = 67.
            return -1;
        }
        int m = first * 31;
        return m + last;
    }

    @Override
    public final boolean isEmpty()
    {
        int start = first;
        int end = last;
        return start > end;
    }

    @Override
    public final String toString()
    {
        StringBuilder newStr = new StringBuilder();
        newStr.append(first);
        newStr.append("..");
        newStr.append(last);
        return newStr.toString();
    }

}
