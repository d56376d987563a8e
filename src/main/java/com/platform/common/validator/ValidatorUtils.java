/*
 * Runs Bean Validation constraints on an object with one shared validator and turns a violation's
 * message into a BusinessException. When several constraints fail, which message is reported
 * depends on the set's iteration order.
 */
package com.platform.common.validator;

import com.platform.common.exception.BusinessException;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

/**
 * 参数校验工具类，校验失败抛出BusinessException
 */
public class ValidatorUtils {
    private static final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    public static void validate(Object object) {
        Set<ConstraintViolation<Object>> violations = validator.validate(object);
        if (!violations.isEmpty()) {
            throw new BusinessException(violations.iterator().next().getMessage());
        }
    }
}
