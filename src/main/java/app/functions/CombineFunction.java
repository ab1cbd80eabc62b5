package app.functions;

import kotlin.Function;

/**
 * A function that maps two arguments to a result.
 */
public interface CombineFunction extends Function {
    /**
     * Takes two values in order; both they and the result are untyped.
     */
    Object combine(Object first, Object second);
}
