package com.github.zalbedex.shiv;

import android.content.AbstractThreadedSyncAdapter;
import android.content.Context;

/**
 * An {@link AbstractThreadedSyncAdapter} that injects itself on construction.
 */
public abstract class DaggerSyncAdapter extends AbstractThreadedSyncAdapter {

    /**
     * @param context          the context used to inject this object.
     * @param autoInitialize   see {@link AbstractThreadedSyncAdapter}
     */
    public DaggerSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        // This runs before the subclass constructor body, so an overriding getInjector cannot rely
        // on subclass fields yet.
        getInjector().inject(this);
    }

    /**
     * @param context              the context used to inject this object.
     * @param autoInitialize       see {@link AbstractThreadedSyncAdapter}
     * @param allowParallelSyncs   see {@link AbstractThreadedSyncAdapter}
     */
    public DaggerSyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);
        // Subclass field initializers run after this and overwrite any injected field they also
        // assign.
        getInjector().inject(this);
    }

    /**
     * By default, gets the context's injector otherwise override this method.
     */
    protected Injector getInjector() {
        // This casts the context passed to the constructor, not its application context, so that
        // context itself must implement Injector.
        return (Injector) getContext();
    }
}
