// Stand-in for androidx.fragment's strict-mode Violation (renamed).
package strictmode;

public class PolicyViolation extends RuntimeException {
    public PolicyViolation(String message) {
        super(message);
    }
}
