/*
 * Returns the module's application object as a raw Provider, used as the Context source. get()
 * throws NullPointerException with a message when the module holds null, so callers never receive
 * null.
 */
package app.di;

import com.taldavel.jeddah.application.MyApplication;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationProvider implements Provider {
    public final AppModule module;

    public ApplicationProvider(AppModule module) {
        this.module = module;
    }

    @Override 
    public Object get() {
        MyApplication application = this.module.application;
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
