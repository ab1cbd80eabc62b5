// Stand-in for Play services' PendingResultUtil.toTask (obfuscated z2_2.o): a Task completed from a pending call's result.
package com.google.android.gms.internal.play_billing;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class z2_2 {
    private z2_2() {}

    public interface Converter {
        Object convert(Object result);
    }

    public static Task o(PendingResult call, Converter converter) {
        Task task = new Task();
        call.whenReady(() -> {
            Object result = call.getResultNow();
            Status status = ((Result) result).getStatus();
            if (status.isSuccess()) {
                task.setResult(converter.convert(result));
            } else {
                task.setException(new Exception(status.toString()));
            }
        });
        return task;
    }
}
