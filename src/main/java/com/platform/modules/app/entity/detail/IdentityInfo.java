/*
 * Identity data of a person: a name of 2 to 10 characters, an ID number of 10 to 20 characters,
 * and front and back ID image values, all required non-blank.
 */
package com.platform.modules.app.entity.detail;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

/**
 * The ID number is checked for length only, not for its format.
 */
@ApiModel
@Data
public class IdentityInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    // 姓名
    @NotBlank(message = "姓名必传")
    @Size(min = 2, max = 10, message = "姓名长度须为2-10个字符")
    private String idName;

    // 身份证
    @NotBlank(message = "身份证号必传")
    @Size(min = 10, max = 20, message = "身份证号不合法")
    private String idNo;

    // 身份证正面图
    @NotBlank(message = "身份证正面必传")
    private String idImgF;

    // 身份证反面图
    @NotBlank(message = "身份证反面照必传")
    private String idImgB;
}
