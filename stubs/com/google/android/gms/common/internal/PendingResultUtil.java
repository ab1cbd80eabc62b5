// Stand-in for Play services' PendingResultUtil.toTask: a Task completed from a pending call's result.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class PendingResultUtil {
    private PendingResultUtil() {}

    public interface ResultConverter {
        Object convert(Object result);
    }

    public static Task toTask(PendingResult call, ResultConverter converter) {
        Task task = new Task();
        call.whenReady(() -> {
            Object result = call.getResultNow();
            Status status = ((Result) result).getStatus();
            if (status.isSuccess()) {
                task.setResult(converter.convert(result));
            } else {
                // Plain Exception with the status text, where Play services gives an ApiException.
                task.setException(new Exception(status.toString()));
            }
        });
        return task;
    }
}
