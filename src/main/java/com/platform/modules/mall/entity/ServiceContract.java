/*
 * Holds the service agreement text as one string, loaded from the SYS_CONFIG entry named above.
 */
package com.platform.modules.mall.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 服务协议（SYS_CONFIG: SERVICE_CONTRACT_CONFIG_KEY）
 */
@Data
public class ServiceContract implements Serializable {
    private static final long serialVersionUID = 1L;

    // 协议内容
    private String content;
}
