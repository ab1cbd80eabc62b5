package app.functions;

import kotlin.Function;

/**
 * Declares no methods of its own; it only tags a kotlin.Function type.
 */
public interface FlagMarker extends Function {}
