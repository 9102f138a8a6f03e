/*
 * Handles a licence upload: when the action parameter is authupload, it parses the multipart
 * request with Commons FileUpload and writes the bytes of the part named file to
 * res/security/authstore under the classpath root. It then forwards to the upload result page. On
 * success it also fetches the sysAuthService bean and calls reLoadAuth with the same request. The
 * page learns the outcome from the Boolean request attribute uploaded, which
 * SysAuthService.uploadAuth can read.
 */
package com.sytenix.base.auth.servlet;

import com.sytenix.base.AbstractAction;
import com.sytenix.base.BaseContext;
import com.sytenix.base.auth.service.SysAuthService;
import com.sytenix.base.util.StringHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletRequestContext;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SysAuthAction implements AbstractAction {

    protected final Log logger = LogFactory.getLog(getClass());
    private HttpServletRequest request;
    private HttpServletResponse response;

    public SysAuthAction(HttpServletRequest request, HttpServletResponse response) {
        this.request = request;
        this.response = response;
    }

    public void execute() throws IOException, ServletException {
        // Any other action value does nothing, not even a forward.
        String action = StringHelper.null2String(request.getParameter("action")).toLowerCase();
        if (action.equalsIgnoreCase("authupload")) {
            DiskFileItemFactory itemFactory = new DiskFileItemFactory();
            FileUpload upload = new FileUpload(itemFactory);
            List items = null;
            // The classpath root directory, against which the stored licence path is resolved.
            String builddir = SysAuthAction.class.getResource("/").getPath();
            boolean uploaded = false;
            try {
                ServletRequestContext ctx = new ServletRequestContext(request);
                items = upload.parseRequest(ctx);
                for (Iterator iter = items.iterator(); iter.hasNext();) {
                    FileItem item = (FileItem) iter.next();

                    if (!item.isFormField()) {
                        String fieldName = item.getFieldName();
                        if ("file".equals(fieldName)) {
                            String filename = item.getName();
                            // Keeping only the last path element drops client-side directories, so
                            // dir/lic.dat becomes lic.dat; the name is only tested for being
                            // non-blank and never picks the target file.
                            filename = new File(filename).getName();
                            byte[] data = item.get();
                            // A blank file name, as sent when no file was chosen, is skipped and
                            // leaves uploaded false.
                            if (filename != null && filename.trim().length() > 0) {
                                // the uploaded licence replaces the stored one under the classpath root
                                FileOutputStream faos = new FileOutputStream(new File(builddir, "res/security/authstore"));
                                faos.write(data);
                                faos.flush();
                                faos.close();
                                uploaded = true;
                            }
                        }
                    }

                }

            } catch (Exception e) {
                // Errors are only printed, so a failure before the write finishes leaves uploaded
                // false and the result page is still shown.
                e.printStackTrace();
            }
            if (uploaded) {
                SysAuthService sysAuthService = (SysAuthService) BaseContext.getBean("sysAuthService");
                sysAuthService.reLoadAuth(request);
            }
            request.setAttribute("uploaded", uploaded);
            request.getRequestDispatcher("/base/auth/authupload.jsp").forward(request, response);
        }

    }
}
