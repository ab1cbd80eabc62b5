/*
 * Chooses the reflection factory once, when the class is initialized, and routes createClass
 * through it.
 */
package app.reflect;

public abstract class Reflection {
    public static final ReflectionFactory factory;

    static {
        ReflectionFactory impl = null;
        try {
            // Looked up by name; if the class is absent, the ClassNotFoundException is caught
            // below and the fallback is used.
            Class<?> implClass = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
            impl = (ReflectionFactory) implClass.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // Do nothing
        }
        // factory is never null: it falls back to the plain ReflectionFactory whenever loading
        // fails with one of the caught exceptions.
        factory = impl != null ? impl : new ReflectionFactory();
    }

    public static ReflectClassReference createClass(Class jClass) {
        return factory.createKotlinClass(jClass);
    }
}
