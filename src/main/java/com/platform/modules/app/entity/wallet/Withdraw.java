package com.platform.modules.app.entity.wallet;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * Request body for a withdrawal. It carries only a non-blank password; the amount is not part of
 * the request.
 */
@ApiModel
@Data
public class Withdraw implements Serializable {
    private static final long serialVersionUID = 1L;
    // 密码
    @NotBlank(message = "密码不能为空")
    private String password;
}
