/*
 * A fluent builder: injectionModule stores the module, and build hands it and this builder to
 * AppComponent. If injectionModule was never called, the module passed is null.
 */
package app.di;

public final class AppComponentBuilder {
    public AppModule appModule;

    public AppComponentBuilder injectionModule(AppModule appModule) {
        this.appModule = appModule;
        return this;
    }

    public AppComponent build() {
        return new AppComponent(appModule, this);
    }
}
