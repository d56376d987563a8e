package com.platform.modules.sys.service;

/**
 * 系统配置
 */
public interface SysConfigService {

    /**
     * 读取key对应的JSON配置并转为clazz对象，无配置时返回空对象
     */
    <T> T getConfigObject(String key, Class<T> clazz);
}
