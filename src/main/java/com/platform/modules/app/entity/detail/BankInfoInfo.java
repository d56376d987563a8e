/*
 * Bank account details as a serializable data object: Lombok generates accessors, equals, hashCode
 * and toString, and Bean Validation constraints rule on each field.
 */
package com.platform.modules.app.entity.detail;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

@ApiModel
@Data
public class BankInfoInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    // 开户行
    @NotBlank(message = "开户银行不能为空")
    private String bankName;
    // 账号
    @NotBlank(message = "银行卡号不能为空")
    @Size(min = 10, max = 32, message = "银行卡号不合法")
    private String bankCardNo;

    /**
     * Has no constraint, so it may be null or blank.
     */
    private String bankMobile;
}
