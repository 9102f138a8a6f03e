/*
 * Lazily scans com.sytenix into one Spring annotation context and serves beans from it by name.
 */
package com.sytenix.base;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class BaseContext {

    private static AnnotationConfigApplicationContext context;

    /**
     * Synchronized, so two first calls at once cannot each build their own context.
     */
    public static synchronized Object getBean(String name) {
        if (context == null)
            context = new AnnotationConfigApplicationContext("com.sytenix");
        return context.getBean(name);
    }
}
