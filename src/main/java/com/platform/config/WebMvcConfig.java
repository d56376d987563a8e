/*
 * Wires the token check and the current-user injection into Spring MVC.
 */
package com.platform.config;

import com.platform.common.interceptor.AuthorizationInterceptor;
import com.platform.common.interceptor.LoginUserHandlerMethodArgumentResolver;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * MVC配置：APP接口的token拦截器与登录用户参数解析
 */
@Configuration
public class WebMvcConfig implements WebMvcConfigurer {
    @Autowired
    private AuthorizationInterceptor authorizationInterceptor;
    @Autowired
    private LoginUserHandlerMethodArgumentResolver loginUserHandlerMethodArgumentResolver;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Only paths under /app/ are token-checked. Elsewhere no userId attribute is set, so
        // LoginUser parameters on other controllers resolve to null.
        registry.addInterceptor(authorizationInterceptor).addPathPatterns("/app/**");
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> argumentResolvers) {
        // The resolver is registered for every handler, not only for the /app/ paths.
        argumentResolvers.add(loginUserHandlerMethodArgumentResolver);
    }
}
