package app.reflect;

import functions.FunctionMarker;

public interface Function extends FunctionMarker {
    /**
     * Number of arguments the function accepts.
     */
    int getArity();
}
