// Stand-in for androidx.fragment's animation info of a special-effects operation.
package fragment;

public final class AnimationInfo {
    public boolean completed;

    public void complete() {
        completed = true;
    }
}
