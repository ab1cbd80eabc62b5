/*
 * Wraps a Java Class as a declaration container, with equality and hash taken only from the
 * wrapped class.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements DeclarationContainer {
    public final Class<?> jClass;

    public ClassReference(Class<?> jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class<?> getJClass() {
        return jClass;
    }

    @Override
    public final boolean equals(Object o) {
        // Two wrappers of the same Class are equal; any other object, including null, is not.
        if (o instanceof ClassReference
                && Intrinsics.areEqual(jClass, ((ClassReference) o).jClass)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public final String toString() {
        // For example, String.class gives "class java.lang.String (Kotlin reflection is not
        // available)".
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
