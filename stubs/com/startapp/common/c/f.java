package com.startapp.common.c;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for an outside annotation that the records import: a typed list hint naming the list's
 * class (b) and its element class (c).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface f {
    Class b();

    Class c();
}
