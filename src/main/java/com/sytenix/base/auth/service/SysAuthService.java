/*
 * Reads authorisation flags and licence details that earlier request handling left as request
 * attributes, and turns them into plain values for a view. Each boolean check reads one attribute
 * and returns false when it is absent, while uploadAuth merges the upload outcome with the SID and
 * licence status from the auth map.
 */
package com.sytenix.base.auth.service;

import com.sytenix.base.util.StringHelper;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

@Service("sysAuthService")
public class SysAuthService {

    public boolean loadAuth(HttpServletRequest request) {
        Boolean isloadauth = (Boolean) request.getAttribute("isloadauth");
        return isloadauth == null ? false : isloadauth.booleanValue();
    }

    public boolean reLoadAuth(HttpServletRequest request) {
        Boolean isreloadauth = (Boolean) request.getAttribute("isreloadauth");
        return isreloadauth == null ? false : isreloadauth.booleanValue();
    }

    public boolean valid(HttpServletRequest request) {
        Boolean isauthvalid = (Boolean) request.getAttribute("isauthvalid");
        return isauthvalid == null ? false : isauthvalid.booleanValue();
    }

    public Map<String, String> uploadAuth(HttpServletRequest request) {

        // The attribute takes priority, and the request parameter is consulted only when the
        // attribute yields an empty string.
        String uploaded = StringHelper.null2String(request.getAttribute("uploaded"));

        if (StringHelper.isEmpty(uploaded))
            uploaded = StringHelper.null2String(request.getParameter("uploaded"));

        Map<String, String> authMap = (Map<String, String>) request.getAttribute("auth");

        // Without an auth map, sid and status come out as null entries instead of failing.
        if (authMap == null)
            authMap = new HashMap<String, String>();

        String sid = authMap.get("SID");
        String status = authMap.get("licStatus");
        String updatedesc = "";

        // Any value other than true or false, compared case-insensitively, leaves the description
        // empty.
        if ("true".equalsIgnoreCase(uploaded))
            updatedesc = "更新成功";
        else if ("false".equalsIgnoreCase(uploaded))
            updatedesc = "更新失败";

        Map<String, String> dataMap = new HashMap<String, String>();

        dataMap.put("sid", sid);
        dataMap.put("status", status);
        dataMap.put("updatedesc", updatedesc);

        return dataMap;
    }
}
