// Stand-in for Kotlin's int progression base (kotlin.ranges.IntProgression): bounds and step as fields.
package util.ranges;

public abstract class BaseIntProgression {
    public final int first;
    public final int last;
    public final int step;

    public BaseIntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }
}
