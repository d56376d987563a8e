/*
 * Base class for app controllers that gives them the caller's IP, read from an injected request
 * proxy.
 */
package com.platform.modules.app.controller;

import com.platform.common.utils.StringUtils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * APP接口基础类
 */
public class AppBaseController {
    @Autowired
    private HttpServletRequest request;

    /**
     * 客户端IP：X-Forwarded-For的第一个地址，没有则取远程地址
     */
    protected String getClientIp() {
        String forwarded = request.getHeader("X-Forwarded-For");
        return StringUtils.isBlank(forwarded) ? request.getRemoteAddr() : forwarded.split(",")[0].trim();
    }
}
