/*
 * Guards handler methods behind a JWT read from the configured request header. Handlers that are
 * not controller methods, and methods marked IgnoreAuth, pass straight through. Otherwise the
 * token's subject becomes the user ID and is stored as a request attribute for
 * LoginUserHandlerMethodArgumentResolver. A missing, invalid or expired token ends the request
 * with a 401 JSON body.
 */
package com.platform.common.interceptor;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.platform.annotation.IgnoreAuth;
import com.platform.common.utils.JwtUtils;
import com.platform.common.utils.RestResponse;
import com.platform.common.utils.StringUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 权限(Token)验证，未加@IgnoreAuth的接口须携带有效token
 */
@Component
public class AuthorizationInterceptor implements HandlerInterceptor {
    /**
     * Name of the request attribute shared with the argument resolver; both sides must use this
     * constant.
     */
    public static final String USER_KEY = "userId";

    @Autowired
    private JwtUtils jwtUtils;
    @Autowired
    private ObjectMapper objectMapper;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws IOException {
        // Static resources and other handlers that are not a HandlerMethod carry no annotations to
        // inspect, so they are let through.
        if (!(handler instanceof HandlerMethod) || ((HandlerMethod) handler).hasMethodAnnotation(IgnoreAuth.class)) {
            return true;
        }
        String token = request.getHeader(jwtUtils.getHeader());
        String userId = StringUtils.isBlank(token) ? null : jwtUtils.getUserId(token);
        if (userId == null) {
            response.setStatus(HttpStatus.UNAUTHORIZED.value());
            response.setContentType(MediaType.APPLICATION_JSON_VALUE);
            response.setCharacterEncoding("UTF-8");
            objectMapper.writeValue(response.getWriter(), RestResponse.error(HttpStatus.UNAUTHORIZED.value(), "token失效，请重新登录"));
            return false;
        }
        request.setAttribute(USER_KEY, userId);
        return true;
    }
}
