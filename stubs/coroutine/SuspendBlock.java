// Stand-in for Kotlin's SuspendLambda (renamed): a coroutine step that resumes its completion with what invokeSuspend answers.
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class SuspendBlock implements Continuation<Object> {
    public final int arity;
    public final Continuation completion;

    public SuspendBlock(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Continuation create(Object value, Continuation completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        // Exceptions from invokeSuspend escape here; Kotlin's runtime catches them and resumes
        // completion with a failure.
        Object value = invokeSuspend(result);
        if (value != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED && completion != null) completion.resumeWith(value);
    }
}
