/*
 * Thin wrapper over Hutool's IdcardUtil; only the 18-character form is accepted.
 */
package com.platform.common.utils;

import cn.hutool.core.util.IdcardUtil;

/**
 * 身份证号工具类
 */
public class IdCardUtils {

    /**
     * 校验18位居民身份证号（含校验位）
     */
    public static boolean check(String idNo) {
        return IdcardUtil.isValidCard18(idNo);
    }
}
