<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.Map,com.sytenix.base.BaseContext,com.sytenix.base.auth.service.SysAuthService" %>
<% Map<String, String> data = ((SysAuthService) BaseContext.getBean("sysAuthService")).uploadAuth(request); %>
<html><head><meta charset="UTF-8"><title>授权管理</title></head><body>
<p>SID：<%= data.get("sid") %></p>
<p>授权状态：<%= data.get("status") %></p>
<p><%= data.get("updatedesc") %></p>
<form method="post" enctype="multipart/form-data" action="sysauth?action=authupload">
<input type="file" name="file"> <input type="submit" value="上传">
</form></body></html>
