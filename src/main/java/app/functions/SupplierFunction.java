package app.functions;

import lambda.FunctionBase;

/**
 * A function without arguments that returns a result.
 */
public interface SupplierFunction extends FunctionBase {
    /**
     * Produces a result without input; callers must cast the untyped Object.
     */
    Object get();
}
