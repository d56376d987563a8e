/*
 * Signs and verifies HMAC-SHA256 JWTs whose subject is the user ID, using the secret, expire and
 * header values bound from the platform.jwt properties. getUserId checks both signature and
 * expiry, and maps any verification failure to null, which AuthorizationInterceptor treats as not
 * logged in.
 */
package com.platform.common.utils;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;

import java.util.Date;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * JWT工具类，配置见 platform.jwt
 */
@Data
@Component
@ConfigurationProperties(prefix = "platform.jwt")
public class JwtUtils {
    /**
     * 密钥
     */
    private String secret;
    /**
     * 有效时长（秒）
     */
    private long expire;
    /**
     * 请求头名称
     */
    private String header;

    /**
     * 生成token
     */
    public String generateToken(String userId) {
        // expire is in seconds, so a value of 7200 yields a token valid for two hours.
        return JWT.create().withSubject(userId)
                .withExpiresAt(new Date(System.currentTimeMillis() + expire * 1000))
                .sign(Algorithm.HMAC256(secret));
    }

    /**
     * 校验token，返回用户ID；无效或过期返回null
     */
    public String getUserId(String token) {
        try {
            return JWT.require(Algorithm.HMAC256(secret)).build().verify(token).getSubject();
        } catch (JWTVerificationException e) {
            return null;
        }
    }
}
