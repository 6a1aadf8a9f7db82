/*
 * Answers the SSL error dialog's buttons. It holds the page's SslErrorHandler as an Object
 * together with a code for the button, and casts the handler back when clicked.
 */
package com.taldavel.jeddah.views.activities;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorChoiceListener implements DialogInterface.OnClickListener {
    public SslErrorChoiceListener(int input, Object handler) {
        this.input = input;
        this.handler = handler;
    }

    /**
     * Typed as Object, so a handler of any other type fails with ClassCastException at click time.
     */
    public final Object handler;
    public final int input;

    // Both 0 and 1 cancel the load: a page with an untrusted certificate is never loaded
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (input) {
            case 0:
                SslErrorHandler sslhandler = (SslErrorHandler) handler;
                sslhandler.cancel();
                break;
            case 1:
                sslhandler = (SslErrorHandler) handler;
                sslhandler.cancel();
                break;
            // Any code other than 0 or 1 reaches `throw null`, which raises a
            // NullPointerException.
            default:
                throw null;

        }
    }
}
