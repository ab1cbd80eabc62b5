// Stand-in for androidx.work's ConstraintTrackingWorker log tag (renamed).
package constraints;

public final class ConstraintTags {
    public static final String tag = "ConstraintTrkngWrkr";

    private ConstraintTags() {}
}
