package com.platform.modules.app.entity.user;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

/**
 * Request body for registration. It carries the mobile, a password of 6 to 32 characters, the
 * captcha answer and the uuid that captcha was issued under, which Captcha.validate needs
 * together. Every field must be non-blank.
 */
@ApiModel
@Data
public class RegisterByMobile implements Serializable {
        private static final long serialVersionUID = 1L;
        // 手机号
        @NotBlank(message = "手机号不能为空")
        private String mobile;
        // 密码
        @NotBlank(message = "密码不能为空")
        @Size(min = 6,max = 32,message = "用户名密码长度须为6-32个字符")
        private String password;
        // 验证码
        @NotBlank(message = "验证码不能为空")
        private String captcha;
        // 验证码uuid
        @NotBlank(message = "uuid不能为空")
        private String uuid;
}
