// Stand-in for Google Play services' ResolvableApiException (no Play services host here): an ApiException with a resolution intent.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class ResolvableApiException extends ApiException {
    private static final long serialVersionUID = 1L;

    public ResolvableApiException(Status status) {
        super(status);
    }

    public PendingIntent getResolution() {
        return getStatus().getResolution();
    }
}
