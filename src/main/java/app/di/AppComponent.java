/*
 * Supplies the application object to a LocationActivity. The constructor runs initialize, so both
 * providers exist before inject is called. Each provider is wrapped in DoubleCheck and resolves
 * once, and inject copies the results into the activity's fields.
 */
package app.di;

import android.content.Context;

import com.taldavel.jeddah.application.MyApplication;

import app.location.LocationActivity;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class AppComponent implements AppGraph {
    public Provider<Context> contextProvider;
    public Provider<MyApplication> applicationProvider;

    public AppComponent( AppModule appModule,  AppComponentBuilder builder) {
        initialize(appModule, builder);
    }

    // Each provider is wrapped in a caching provider unless it already is one
    @SuppressWarnings("unchecked")
    private void initialize( final AppModule appModule,  final AppComponentBuilder builder) {
        Provider contextDelegate = new ApplicationProvider(appModule);
        // DoubleCheck caches the first get() result, so every later call returns that same object
        // instead of asking the delegate again.
        this.contextProvider = !(contextDelegate instanceof DoubleCheck) ? DoubleCheck.provider(contextDelegate) : contextDelegate;
        Provider applicationDelegate = new ApplicationAliasProvider(appModule);
        this.applicationProvider = !(applicationDelegate instanceof DoubleCheck) ? DoubleCheck.provider(applicationDelegate) : applicationDelegate;
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @Override
    public void inject(LocationActivity activity) {
        // Both fields receive the same MyApplication instance from the module, once typed as
        // Context and once as MyApplication.
        activity.mContext = contextProvider.get();
        activity.mApplication = applicationProvider.get();
    }
}
