/*
 * BCrypt with a fresh salt on every call, so equal passwords hash differently; checkPassword
 * reuses the salt stored inside hashed.
 */
package com.platform.common.utils;

import org.mindrot.jbcrypt.BCrypt;

/**
 * 密码工具类（BCrypt）
 */
public class PasswordUtils {

    /**
     * 密码加密
     */
    public static String encode(String password) {
        return BCrypt.hashpw(password, BCrypt.gensalt());
    }

    /**
     * 校验明文密码与加密密码是否一致
     */
    public static boolean checkPassword(String password, String hashed) {
        return BCrypt.checkpw(password, hashed);
    }
}
