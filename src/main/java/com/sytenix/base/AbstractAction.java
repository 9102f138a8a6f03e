/*
 * Contract for one unit of request work, started through an argument-free execute.
 */
package com.sytenix.base;

import java.io.IOException;

import javax.servlet.ServletException;

public interface AbstractAction {

    void execute() throws IOException, ServletException;
}
