// Stand-in for Play services' ClientSettings.
package common;

import android.accounts.Account;

import androidx.collection.ArraySet;
import signin.SignInOptions;

public final class ClientSettings {
    public final Account account;
    public final ArraySet<?> scopes;
    public final String realClientPackageName;
    public final String realClientClassName;
    public final SignInOptions signInOptions;

    public ClientSettings(Account account, ArraySet<?> scopes, Object unused, String packageName, String className, SignInOptions options) {
        this.account = account;
        this.scopes = scopes;
        realClientPackageName = packageName;
        realClientClassName = className;
        signInOptions = options;
    }
}
