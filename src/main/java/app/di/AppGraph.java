package app.di;

/**
 * Marker type implemented by AppComponent; it declares no members.
 */
public interface AppGraph {
}
