/*
 * Holds two contacts, each with a name, mobile and relation, in parallel numbered fields with
 * identical constraints; every field must be non-blank.
 */
package com.platform.modules.app.entity.detail;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

@ApiModel
@Data
public class ContactInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    // 联系人1
    @NotBlank(message = "联系人名称不能为空")
    @Size(min = 2 , max = 32 , message = "联系人名称长度须为2-32个字符")
    private String contractName1;
    @Pattern(regexp = "^1\\d{10}$", message = "手机号格式错误")
    // 手机号
    @NotBlank(message = "联系人电话不能为空")
    private String contractMobile1;
    // 关系
    @NotBlank(message = "联系人关系不能为空")
    private String contractRelation1;
    // 联系人2
    @NotBlank(message = "联系人名称不能为空")
    @Size(min = 2 , max = 32 , message = "联系人名称长度须为2-32个字符")
    private String contractName2;
    /**
     * Same rules as contractMobile1.
     */
    @Pattern(regexp = "^1\\d{10}$", message = "手机号格式错误")
    // 手机号
    @NotBlank(message = "联系人电话不能为空")
    private String contractMobile2;
    // 关系
    @NotBlank(message = "联系人关系不能为空")
    private String contractRelation2;
}
