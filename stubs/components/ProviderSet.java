// Stand-in for firebase-components' LazySet (renamed).
package components;

public final class ProviderSet {
    public java.util.Set resolvedValues;
    public final java.util.Set pendingProviders = new java.util.HashSet();
}
