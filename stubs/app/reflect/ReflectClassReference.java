// Stand-in for the class reference that Kotlin's reflection factory hands out (kotlin.jvm.internal.ClassReference).
package app.reflect;

public class ReflectClassReference implements DeclarationContainer {
    private final Class<?> jClass;

    public ReflectClassReference(Class<?> jClass) {
        this.jClass = jClass;
    }

    @Override
    public Class<?> getJClass() {
        return jClass;
    }
}
