/*
 * Declares the single injection entry point that fills a LocationActivity's fields.
 */
package app.di;

import app.location.LocationActivity;

/**
 * Implemented by AppComponent.
 */
public interface AppGraph {
    void inject(LocationActivity activity);
}
