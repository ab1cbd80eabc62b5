// Stand-in for Kotlin's reflection factory (kotlin.jvm.internal.ReflectionFactory) without kotlin-reflect.
package app.reflect;

public class ReflectionFactory {
    public ReflectClassReference createKotlinClass(Class jClass) {
        return new ReflectClassReference(jClass);
    }

    public String renderLambdaToString(Function lambda) {
        String name = lambda.getClass().getGenericInterfaces()[0].toString();
        return name.startsWith("kotlin.jvm.functions.") ? name.substring(21) : name;
    }
}
