/*
 * One dictionary entry mapped to SYS_DICT. Entries are grouped by code, identified by value within
 * a group, displayed by name, and ordered by sort.
 */
package com.platform.modules.sys.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据字典
 */
@Data
@TableName("SYS_DICT")
public class SysDictEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    // 字典分组
    private String code;
    // 字典值
    private String value;
    // 字典名称
    private String name;
    // 状态 1可用
    private Integer status;
    // 排序
    private Integer sort;
}
