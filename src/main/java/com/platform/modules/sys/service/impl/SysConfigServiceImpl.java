/*
 * Turns a configuration value stored as JSON into an object of the requested class. A blank or
 * missing value yields a fresh instance instead of null, so callers never have to null-check the
 * result. JSON that Jackson cannot read is reported as a BusinessException.
 */
package com.platform.modules.sys.service.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.platform.common.exception.BusinessException;
import com.platform.common.utils.StringUtils;
import com.platform.modules.sys.dao.SysConfigDao;
import com.platform.modules.sys.service.SysConfigService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysConfigServiceImpl implements SysConfigService {
    @Autowired
    private SysConfigDao sysConfigDao;
    @Autowired
    private ObjectMapper objectMapper;

    @Override
    public <T> T getConfigObject(String key, Class<T> clazz) {
        String value = sysConfigDao.queryValueByKey(key);
        if (StringUtils.isBlank(value)) {
            // BeanUtils.instantiateClass calls the no-argument constructor, so clazz must have one
            // or this call throws.
            return BeanUtils.instantiateClass(clazz);
        }
        try {
            return objectMapper.readValue(value, clazz);
        } catch (JsonProcessingException e) {
            throw new BusinessException("获取参数失败");
        }
    }
}
