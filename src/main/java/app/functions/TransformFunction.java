package app.functions;

import kotlin.Function;

/**
 * A function that maps one argument to a result.
 */
public interface TransformFunction extends Function {
    /**
     * Maps one value to a result; both are untyped, so callers must cast.
     */
    Object apply(Object value);
}
