// Stand-in for Play services' TaskCompletionSource (renamed).
package tasks;

public final class TaskCompletion {
    public final com.google.android.gms.tasks.Task task = new com.google.android.gms.tasks.Task();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception error) {
        task.setException(error);
    }
}
