package app.reflect;

import lambda.FunctionBase;

public interface Function extends FunctionBase {
    /**
     * Number of arguments the function accepts.
     */
    int getArity();
}
