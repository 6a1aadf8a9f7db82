// Stand-in for Google Play services' task failure listener (no Play services host here): callback for a failed Task.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
