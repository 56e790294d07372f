package com.github.zalbedex.shiv;

import android.app.Application;

import dagger.ObjectGraph;

/**
 * An application that sets up a Dagger1.x object graph and enables injection of
 * objects into the application.
 */
public abstract class DaggerApplication extends Application implements Injector {

    private ObjectGraph graph;

    @Override
    public <T> void inject(T obj) {
        // The graph is null until buildInjector has run, so injecting earlier throws
        // NullPointerException.
        graph.inject(obj);
    }

    /**
     * Builds and configures the object graph.
     *
     * @param modules the list of Dagger Modules to include.
     */
    protected void buildInjector(Object... modules) {
        // Calling this again replaces the graph for later injections.
        graph = ObjectGraph.create(modules);
    }
}
