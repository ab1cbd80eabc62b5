// Stand-in for Kotlin's runtime null and equality checks (kotlin.jvm.internal.Intrinsics), under the renamed name the code calls.
package checks;

public final class KotlinChecks {
    private KotlinChecks() {}

    /** The Play services feature the watch-activity call needs (a Feature constant filed here by the shrinker). */
    public static final features.ApiFeature REQUIRED_FEATURE = new features.ApiFeature("remote_activity", 1);

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void requireParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
