// Stand-in for Mobile Ads' signal-generation trace event (an obfuscated internal class; readable name here).
package signals;

public final class SignalTraceEvent {
    public Throwable error;
    public String message;
    public boolean success;

    public void setError(Throwable t) { error = t; }

    public void setSuccess(boolean ok) { success = ok; }

    public void setMessage(String m) { message = m; }
}
