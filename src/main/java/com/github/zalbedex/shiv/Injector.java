package com.github.zalbedex.shiv;

/**
 * Injects members into an object.
 */
public interface Injector {
    <T> void inject(T obj);
}
