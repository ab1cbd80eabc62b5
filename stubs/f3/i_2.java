// Stand-in for UMP's FormError (obfuscated name): error code a and message b.
package f3;

public final class i_2 {
    public final int a;
    public final String b;

    public i_2(int code, String message) {
        a = code;
        b = message;
    }
}
