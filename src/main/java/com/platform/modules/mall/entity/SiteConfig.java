/*
 * Site-wide display settings, the site name and the customer service phone, stored as one
 * SYS_CONFIG entry.
 */
package com.platform.modules.mall.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 站点配置（SYS_CONFIG: SITE_CONFIG_CONFIG_KEY）
 */
@Data
public class SiteConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    // 站点名称
    private String siteName;
    // 客服电话
    private String servicePhone;
}
