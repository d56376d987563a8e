package com.platform.modules.app.entity.loan;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * Request body for a loan application. Its annotations make Bean Validation reject a null period
 * or a blank signature, each with the message given.
 */
@ApiModel
@Data
public class LoanInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    // 借款期限
    @NotNull(message = "借款期限不能为空")
    private Integer period;
    // 签名
    @NotBlank(message = "签名不能为空")
    private String signature;
}
