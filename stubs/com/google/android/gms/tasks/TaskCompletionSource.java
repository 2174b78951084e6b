// Stand-in for the support library's TaskCompletionSource: the side that completes a Task.
package com.google.android.gms.tasks;

public final class TaskCompletionSource<TResult> {
  private final Task<TResult> task = new Task<>();

  public Task<TResult> getTask() {
    return task;
  }

  public void setResult(TResult result) {
    if (!task.complete(result, null)) {
      throw new IllegalStateException("Task is already complete");
    }
  }

  public void setException(Exception exception) {
    if (!task.complete(null, exception)) {
      throw new IllegalStateException("Task is already complete");
    }
  }
}
