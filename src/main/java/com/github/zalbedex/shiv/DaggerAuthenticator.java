package com.github.zalbedex.shiv;

import android.accounts.AbstractAccountAuthenticator;
import android.content.Context;

/**
 * An {@link AbstractAccountAuthenticator} that injects itself on construction.
 */
public abstract class DaggerAuthenticator extends AbstractAccountAuthenticator {
    private final Context context;

    /**
     * Constructs a new instance with a non-null context.
     */
    public DaggerAuthenticator(Context context) {
        super(context);
        this.context = context;
        // This runs inside the constructor, so subclass field initializers run afterwards and
        // overwrite any injected field they also assign.
        getInjector().inject(this);
    }

    /**
     * By default, gets the application's injector otherwise override this
     * method.
     */
    protected Injector getInjector() {
        // Throws ClassCastException unless the application class implements Injector.
        return (Injector) context.getApplicationContext();
    }
}
