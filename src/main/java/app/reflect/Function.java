/*
 * Adds to Kotlin's function marker a way to ask how many parameters a function takes.
 */
package app.reflect;


public interface Function extends kotlin.Function {
    int getArity();
}
