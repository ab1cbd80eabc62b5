package app.functions;

import kotlin.Function;

/**
 * A function without arguments that returns a result.
 */
public interface SupplierFunction extends Function {
    /**
     * Produces a result without input; callers must cast the untyped Object.
     */
    Object get();
}
