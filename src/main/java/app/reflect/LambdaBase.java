/*
 * Base for lambda objects that records their parameter count. Its toString asks Reflection.factory
 * to render the lambda, so the text depends on which factory was loaded.
 */
package app.reflect;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public abstract class LambdaBase implements Function, Serializable {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String renderedLambda =
                Reflection.factory.renderLambdaToString(this);
        // Throws if the factory returns null, so toString never returns null.
        Intrinsics.checkNotNullExpressionValue(
                renderedLambda, "renderLambdaToString(...)");
        return renderedLambda;
    }
}
