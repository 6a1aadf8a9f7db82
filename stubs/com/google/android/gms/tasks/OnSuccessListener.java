// Stand-in for Google Play services' task success listener (no Play services host here): callback for a successful Task.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
