/*
 * Checks SysAuthService directly on a mock request with no filter in front, so each test sets by
 * hand the attributes the service reads.
 */
package com.sytenix.base.auth.service;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class SysAuthServiceTest {

    /**
     * JUnit makes a new instance for each test, so the service and request start fresh every time.
     */
    private SysAuthService service = new SysAuthService();
    private MockHttpServletRequest request = new MockHttpServletRequest();

    @Test
    public void uploadAuthShowsLicenceAndUploadResult() {
        Map<String, String> auth = new HashMap<String, String>();
        auth.put("SID", "S1");
        auth.put("licStatus", "无效");
        request.setAttribute("auth", auth);
        request.setAttribute("uploaded", true);
        // The contrary parameter shows the upload outcome is taken from the uploaded attribute,
        // not from the parameter.
        request.setParameter("uploaded", "false");
        Map<String, String> data = service.uploadAuth(request);
        assertEquals("S1", data.get("sid"));
        assertEquals("无效", data.get("status"));
        assertEquals("更新成功", data.get("updatedesc"));
        // Without the attribute the outcome reads as failure.
        request.removeAttribute("uploaded");
        assertEquals("更新失败", service.uploadAuth(request).get("updatedesc"));
    }

    @Test
    public void validReadsItsAttribute() {
        // An absent isauthvalid attribute counts as not valid.
        assertFalse(service.valid(request));
        request.setAttribute("isauthvalid", true);
        assertTrue(service.valid(request));
    }
}
