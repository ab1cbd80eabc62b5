// Stand-in for Play services' SignInOptions.
package signin;

public final class SignInOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();
}
