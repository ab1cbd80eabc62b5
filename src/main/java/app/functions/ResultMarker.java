package app.functions;

import kotlin.Function;

/**
 * Declares no methods; it only gives kotlin.Function a distinct type.
 */
public interface ResultMarker extends Function {}
