// Stand-in for Kotlin's callable marker (kotlin.reflect.KCallable), under the renamed name the code uses.
package callables;

public interface CallableElement {}
