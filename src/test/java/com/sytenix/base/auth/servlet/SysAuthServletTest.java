/*
 * Runs SysAuthServlet end to end on mock multipart POSTs with action authupload. It checks that
 * both a real upload and an empty file name forward to the upload page, and that each sets the
 * uploaded attribute to match its outcome.
 */
package com.sytenix.base.auth.servlet;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class SysAuthServletTest {

    private MockHttpServletRequest request = new MockHttpServletRequest("POST", "/base/auth/sysauth");
    private MockHttpServletResponse response = new MockHttpServletResponse();

    /**
     * Builds one multipart part named file that carries the text licence. service dispatches the
     * POST to doPost, and no filter runs around it.
     */
    private void post(String filename) throws Exception {
        request.setParameter("action", "authupload");
        request.setContentType("multipart/form-data; boundary=b");
        request.setContent(("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + filename
                + "\"\r\n\r\nlicence\r\n--b--\r\n").getBytes("UTF-8"));
        new SysAuthServlet().service(request, response);
        assertEquals("/base/auth/authupload.jsp", response.getForwardedUrl());
    }

    @Test
    public void uploadReplacesStoredLicence() throws Exception {
        File store = new File(getClass().getResource("/").getPath(), "res/security/authstore");
        // Clearing the old store first means the content check can pass only if this upload wrote
        // the file.
        store.getParentFile().mkdirs();
        store.delete();
        post("lic.dat");
        assertEquals(true, request.getAttribute("uploaded"));
        assertEquals("licence", new String(Files.readAllBytes(store.toPath()), "UTF-8"));
    }

    @Test
    public void noFileChosenFails() throws Exception {
        // An empty file name is treated as no file chosen.
        post("");
        assertEquals(false, request.getAttribute("uploaded"));
    }
}
