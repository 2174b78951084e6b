// Stand-in for the SafetyNet attestation service: attests the calling app for a nonce, and fails
// when no nonce is given.
package services;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SafetyNetAttestation {
  private SafetyNetAttestation() {}

  public static Task<String> attest(Context context, String nonce) {
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    if (TextUtils.isEmpty(nonce)) {
      source.setException(new IllegalArgumentException("Attestation needs a nonce"));
    } else {
      source.setResult("attest." + Integer.toHexString((context.getPackageName() + nonce).hashCode()));
    }
    return source.getTask();
  }
}
