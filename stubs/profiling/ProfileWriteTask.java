// Stand-in for androidx.profileinstaller's delayed profile write (renamed).
package profiling;

public final class ProfileWriteTask implements Runnable {
    public final android.content.Context context;
    public final int kind;

    public ProfileWriteTask(android.content.Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Writes nothing, unlike the profile installer's write.
     */
    @Override
    public void run() {
    }
}
