/*
 * Qualifier annotation, kept at runtime so injectors can read it, distinguishing same-typed
 * bindings from unqualified ones.
 */
package com.github.zalbedex.shiv;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
