/*
 * Issues image captchas keyed by a uuid the client supplies, and checks answers against them.
 * Codes sit in a shared concurrent map together with an expiry time. validate removes the entry
 * before comparing, so each code can be tried only once, whether the answer is right or wrong.
 */
package com.platform.common.captcha;

import cn.hutool.captcha.CaptchaUtil;
import cn.hutool.captcha.LineCaptcha;
import cn.hutool.core.img.ImgUtil;

import com.platform.common.exception.BusinessException;
import com.platform.common.utils.StringUtils;

import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * 图片验证码，按uuid保存，5分钟有效，校验一次即失效
 */
@Component
public class Captcha {
    private static final long EXPIRE_MILLIS = 5 * 60 * 1000;

    /**
     * uuid -> {验证码, 过期时间}
     */
    private final Map<String, Object[]> codes = new ConcurrentHashMap<>();

    public BufferedImage getCaptcha(String uuid) {
        if (StringUtils.isBlank(uuid)) {
            throw new BusinessException("uuid不能为空");
        }
        long now = System.currentTimeMillis();
        // Expired entries are purged only here, when a new captcha is requested.
        codes.values().removeIf(saved -> (long) saved[1] < now);
        LineCaptcha lineCaptcha = CaptchaUtil.createLineCaptcha(130, 48, 4, 20);
        // A repeated uuid replaces its earlier code.
        codes.put(uuid, new Object[]{lineCaptcha.getCode(), now + EXPIRE_MILLIS});
        return ImgUtil.toBufferedImage(lineCaptcha.getImage(), ImgUtil.IMAGE_TYPE_JPG);
    }

    public boolean validate(String uuid, String code) {
        Object[] saved = uuid == null ? null : codes.remove(uuid);
        return saved != null && (long) saved[1] >= System.currentTimeMillis() && ((String) saved[0]).equalsIgnoreCase(code);
    }
}
