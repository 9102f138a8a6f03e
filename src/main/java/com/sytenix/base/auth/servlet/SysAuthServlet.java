/*
 * Sends POST requests on /base/auth/sysauth to SysAuthAction; other HTTP methods get HttpServlet's
 * default handling.
 */
package com.sytenix.base.auth.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/base/auth/sysauth")
public class SysAuthServlet extends HttpServlet {

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // A new action per request keeps the request and response out of servlet fields.
        new SysAuthAction(request, response).execute();
    }
}
