// Stand-in for the product's licence engine, which can't be had here: it never accepts a licence.
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

@WebFilter("/*")
public class LicenceEngineFilter implements Filter {

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        final String sid = Integer.toHexString(InetAddress.getLocalHost().getHostName().hashCode()).toUpperCase();
        chain.doFilter(new HttpServletRequestWrapper((HttpServletRequest) request) {
            public Object getAttribute(String name) {
                boolean stored = new File(LicenceEngineFilter.class.getResource("/").getPath(), "res/security/authstore").length() > 0;
                if (name.equals("isloadauth") || name.equals("isreloadauth"))
                    return stored;
                if (name.equals("isauthvalid"))
                    return false;
                if (!name.equals("auth"))
                    return super.getAttribute(name);
                Map<String, String> auth = new HashMap<String, String>();
                auth.put("SID", sid);
                auth.put("licStatus", stored ? "无效" : "未授权");
                return auth;
            }
        }, response);
    }
}
