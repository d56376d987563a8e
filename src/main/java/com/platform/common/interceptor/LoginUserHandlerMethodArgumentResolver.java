/*
 * Fills controller parameters annotated with LoginUser by loading the user whose ID
 * AuthorizationInterceptor stored in the request attributes. It relies on that interceptor having
 * run first. On paths the interceptor does not cover, the attribute is absent and the parameter
 * resolves to null.
 */
package com.platform.common.interceptor;

import com.platform.annotation.LoginUser;
import com.platform.modules.mall.entity.MallUserEntity;
import com.platform.modules.mall.service.MallUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * 为@LoginUser注解的MallUserEntity参数注入当前登录用户
 */
@Component
public class LoginUserHandlerMethodArgumentResolver implements HandlerMethodArgumentResolver {
    @Autowired
    private MallUserService userService;

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        // Matches parameters typed MallUserEntity or one of its supertypes, such as Object, and
        // only when the annotation is present.
        return parameter.getParameterType().isAssignableFrom(MallUserEntity.class) && parameter.hasParameterAnnotation(LoginUser.class);
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer container,
                                  NativeWebRequest request, WebDataBinderFactory factory) {
        Object userId = request.getAttribute(AuthorizationInterceptor.USER_KEY, RequestAttributes.SCOPE_REQUEST);
        // A user ID whose row no longer exists also yields null from getById.
        return userId == null ? null : userService.getById((String) userId);
    }
}
