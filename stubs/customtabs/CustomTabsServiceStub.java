// Stand-in for androidx.browser's ICustomTabsService.Stub.
package customtabs;

public final class CustomTabsServiceStub {
    public static ICustomTabsService defaultFlag;
}
