// Stand-in for Kotlin's class-reference interface (kotlin.jvm.internal.ClassBasedDeclarationContainer).
package app.reflect;

public interface DeclarationContainer {
    Class<?> getJClass();
}
