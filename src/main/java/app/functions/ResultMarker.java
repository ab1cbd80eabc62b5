package app.functions;

import lambda.FunctionBase;

/**
 * Declares no methods; it only gives FunctionBase a distinct type.
 */
public interface ResultMarker extends FunctionBase {}
