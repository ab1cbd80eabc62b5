package app.functions;

import lambda.FunctionBase;

/**
 * Declares no methods of its own; it only tags a FunctionBase type.
 */
public interface FlagMarker extends FunctionBase {}
