/*
 * Single-method callback that hands a selected URL string to its implementer.
 */
package app.listener;

public interface UrlCallback {
    void onUrlSelected(String url);
}
