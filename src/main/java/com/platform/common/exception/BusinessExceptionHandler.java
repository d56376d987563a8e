/*
 * Turns any BusinessException that escapes a controller into a JSON body with code 500 and the
 * exception message, built by RestResponse.error. This handler sets no HTTP status of its own.
 */
package com.platform.common.exception;

import com.platform.common.utils.RestResponse;

import javax.servlet.http.HttpServletResponse;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 业务异常处理器，返回JSON（接口可能已设置其他响应类型，如验证码图片）
 */
@RestControllerAdvice
public class BusinessExceptionHandler {

    @ExceptionHandler(BusinessException.class)
    public RestResponse handleBusinessException(BusinessException e, HttpServletResponse response) {
        response.setContentType(MediaType.APPLICATION_JSON_VALUE);
        return RestResponse.error(e.getMessage());
    }
}
