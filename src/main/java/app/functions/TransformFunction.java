package app.functions;

import lambda.FunctionBase;

/**
 * A function that maps one argument to a result.
 */
public interface TransformFunction extends FunctionBase {
    /**
     * Maps one value to a result; both are untyped, so callers must cast.
     */
    Object apply(Object value);
}
