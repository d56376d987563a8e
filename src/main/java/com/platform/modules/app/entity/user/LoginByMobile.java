package com.platform.modules.app.entity.user;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * Request body for login by mobile and password. Bean Validation requires both fields to be
 * non-blank, and each has its own failure message.
 */
@ApiModel
@Data
public class LoginByMobile implements Serializable {
        private static final long serialVersionUID = 1L;
        // 手机号
        @NotBlank(message = "手机号不能为空")
        private String mobile;
        // 密码
        @NotBlank(message = "密码不能为空")
        private String password;
}
