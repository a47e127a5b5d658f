// Stand-in for ARouter (com.alibaba.android.arouter): the served one finds its routes only in dex
// files or through its Gradle plugin, neither of which exists on the JVM host.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Registers an Activity or a Fragment under a path.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();
}
