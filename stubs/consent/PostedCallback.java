// Stand-in for UMP's posted privacy-options-form answer; the code tells which case ran.
package consent;

public final class PostedCallback implements Runnable {
    private static final String[] MESSAGES = {
        "No consent information.", "Privacy options form is being loaded. Please try again later.",
        "Privacy options form is not required.", "Privacy options form is not ready."};
    private final d8.a_2 listener;
    private final int code;

    public PostedCallback(d8.a_2 listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.a(new f3.i_2(code, MESSAGES[code]));
    }
}
