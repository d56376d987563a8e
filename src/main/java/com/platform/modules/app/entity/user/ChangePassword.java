/*
 * Password-change request holding the new and the current password, with Bean Validation
 * constraints applied when validation runs.
 */
package com.platform.modules.app.entity.user;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

@ApiModel
@Data
public class ChangePassword implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * The new password must be non-blank and 6 to 32 characters long; the original password
         * only has to be non-blank.
         */
        @NotBlank(message = "密码不能为空")
        @Size(min = 6,max = 32,message = "用户名密码长度须为6-32个字符")
        private String password;
        @NotBlank(message = "原密码不能为空")
        private String originalPassword;

}
