/*
 * Robolectric tests for the Dagger-backed injection helpers, run against an application subclass
 * that builds its graph in onCreate from a module named "first". Each test reads the application
 * Robolectric created, so it starts with that graph. The tests check four things: rebuilding the
 * injector swaps the graph that later inject calls use, the two scope qualifiers keep same-typed
 * String bindings apart, the authenticator and sync adapter subclasses get their fields filled
 * from a Context, and injecting before any graph is built throws.
 */
package com.github.zalbedex.shiv;

import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SyncResult;
import android.os.Bundle;

import javax.inject.Inject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dagger.Module;
import dagger.Provides;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShivTest.App.class)
public class ShivTest {

    public static class App extends DaggerApplication {
        @Override
        public void onCreate() {
            super.onCreate();
            buildInjector(new AppModule("first"));
        }
    }

    /**
     * Every class that tests inject must be listed here. Both providers return String and are told
     * apart only by their qualifier, so each one's suffix shows which binding filled a field.
     */
    @Module(injects = {Holder.class, Authenticator.class, SyncAdapter.class})
    static class AppModule {
        private final String name;

        AppModule(String name) {
            this.name = name;
        }

        @Provides @ApplicationScope String application() {
            return name + " application";
        }

        @Provides @ActivityScope String activity() {
            return name + " activity";
        }
    }

    static class Holder {
        /**
         * Set to "<name> application"; the tests compare it after each inject call.
         */
        @Inject @ApplicationScope String application;
        @Inject @ActivityScope String activity;
    }

    static class Authenticator extends DaggerAuthenticator {
        @Inject @ApplicationScope String value;

        /**
         * No inject call appears here, yet the tests expect the field to be set once construction
         * finishes.
         */
        Authenticator(Context context) {
            super(context);
        }

        /**
         * These overrides return null only to fill the abstract contract; the tests call none of
         * them.
         */
        public Bundle editProperties(AccountAuthenticatorResponse r, String t) { return null; }
        public Bundle addAccount(AccountAuthenticatorResponse r, String a, String t, String[] f, Bundle o) { return null; }
        public Bundle confirmCredentials(AccountAuthenticatorResponse r, Account a, Bundle o) { return null; }
        public Bundle getAuthToken(AccountAuthenticatorResponse r, Account a, String t, Bundle o) { return null; }
        public String getAuthTokenLabel(String t) { return null; }
        public Bundle updateCredentials(AccountAuthenticatorResponse r, Account a, String t, Bundle o) { return null; }
        public Bundle hasFeatures(AccountAuthenticatorResponse r, Account a, String[] f) { return null; }
    }

    static class SyncAdapter extends DaggerSyncAdapter {
        @Inject @ApplicationScope String value;

        SyncAdapter(Context context) {
            super(context, true);
        }

        /**
         * Always passes true as the second super argument, so only the parallel flag varies
         * between the two constructors.
         */
        SyncAdapter(Context context, boolean allowParallelSyncs) {
            super(context, true, allowParallelSyncs);
        }

        @Override
        public void onPerformSync(Account a, Bundle e, String auth, ContentProviderClient p, SyncResult r) {
        }
    }

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void applicationInjectsFromTheLatestGraph() {
        Holder holder = new Holder();
        ((Injector) app).inject(holder);
        assertEquals("first application", holder.application);
        // The second inject call must read the rebuilt graph, giving "second application" rather
        // than the cached "first application".
        app.buildInjector(new AppModule("second"));
        app.inject(holder);
        assertEquals("second application", holder.application);
    }

    @Test
    public void qualifiersTellBindingsApart() {
        Holder holder = new Holder();
        app.inject(holder);
        assertEquals("first application", holder.application);
        assertEquals("first activity", holder.activity);
    }

    @Test
    public void authenticatorInjectsThroughApplicationContext() {
        // Passes a wrapper, not the application itself, so the value has to come through the
        // wrapped application context.
        assertEquals("first application", new Authenticator(new ContextWrapper(app)).value);
    }

    @Test
    public void syncAdapterInjectsThroughBothConstructors() {
        assertEquals("first application", new SyncAdapter(app).value);
        assertEquals("first application", new SyncAdapter(app, true).value);
    }

    @Test(expected = NullPointerException.class)
    public void injectBeforeBuildInjectorThrows() {
        // Made with new, so onCreate never runs and buildInjector is never called before inject.
        new App().inject(new Holder());
    }
}
