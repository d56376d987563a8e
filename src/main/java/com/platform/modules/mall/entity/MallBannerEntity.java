/*
 * Row of MALL_BANNER. MallBannerServiceImpl lists rows by status ordered by sort ascending, so
 * lower sort values come first.
 */
package com.platform.modules.mall.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * banner
 */
@Data
@TableName("MALL_BANNER")
public class MallBannerEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    // 标题
    private String title;
    // 图片地址
    private String imageUrl;
    // 链接地址
    private String linkUrl;
    // 排序
    private Integer sort;
    // 状态 1启用
    private Integer status;
}
