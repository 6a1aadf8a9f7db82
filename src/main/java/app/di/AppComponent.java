package app.di;

import android.content.Context;

import com.taldavel.jeddah.application.MyApplication;

/**
 * Both providers read the same AppModule.application, so the Context and the MyApplication they
 * hand out are one object.
 */
public final class AppComponent implements AppGraph {
    public k.a.a<Context> contextProvider;
    public k.a.a<MyApplication> applicationProvider;

    public AppComponent( AppModule appModule,  AppComponentBuilder builder) {
        initialize(appModule, builder);
    }

    // Each provider is wrapped in a caching provider unless it already is one
    @SuppressWarnings("unchecked")
    private void initialize( final AppModule appModule,  final AppComponentBuilder builder) {
        k.a.a contextDelegate = new ApplicationProvider(appModule);
        this.contextProvider = !(contextDelegate instanceof i.a.a) ? new i.a.a(contextDelegate) : contextDelegate;
        k.a.a applicationDelegate = new ApplicationAliasProvider(appModule);
        this.applicationProvider = !(applicationDelegate instanceof i.a.a) ? new i.a.a(applicationDelegate) : applicationDelegate;
    }
}
