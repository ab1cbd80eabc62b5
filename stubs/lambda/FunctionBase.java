// Stand-in for Kotlin's function marker interface (kotlin.Function), under the renamed name the code uses.
package lambda;

public interface FunctionBase {}
