// Stand-in for the support library's Task: completes once, with a result or an exception. Its
// listeners run when it completes, and at once when added to a completed task.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public final class Task<TResult> {
  private final List<Runnable> pending = new ArrayList<>();
  private boolean complete;
  private TResult result;
  private Exception exception;

  Task() {}

  synchronized boolean complete(TResult result, Exception exception) {
    if (complete) {
      return false;
    }
    this.complete = true;
    this.result = result;
    this.exception = exception;
    // Listeners run at once on the completing thread, unlike the real Task, which posts them to
    // the main thread.
    for (Runnable listener : pending) {
      listener.run();
    }
    pending.clear();
    return true;
  }

  private synchronized Task<TResult> whenComplete(Runnable listener) {
    if (complete) {
      listener.run();
    } else {
      pending.add(listener);
    }
    return this;
  }

  public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
    return whenComplete(() -> {
      if (exception == null) {
        listener.onSuccess(result);
      }
    });
  }

  public Task<TResult> addOnFailureListener(OnFailureListener listener) {
    return whenComplete(() -> {
      if (exception != null) {
        listener.onFailure(exception);
      }
    });
  }

  public synchronized boolean isSuccessful() {
    return complete && exception == null;
  }

  public synchronized TResult getResult() {
    // A failed task throws IllegalStateException here, unlike the real Task, which throws
    // RuntimeExecutionException.
    if (!isSuccessful()) {
      throw new IllegalStateException("Task has not succeeded", exception);
    }
    return result;
  }
}
