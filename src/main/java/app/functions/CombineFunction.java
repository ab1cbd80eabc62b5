package app.functions;

import lambda.FunctionBase;

/**
 * A function that maps two arguments to a result.
 */
public interface CombineFunction extends FunctionBase {
    /**
     * Takes two values in order; both they and the result are untyped.
     */
    Object combine(Object first, Object second);
}
