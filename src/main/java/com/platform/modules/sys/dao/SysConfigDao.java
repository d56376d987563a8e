/*
 * Returns the raw PARAM_VALUE text for one configuration key. The result is null when no
 * SYS_CONFIG row has that key.
 */
package com.platform.modules.sys.dao;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface SysConfigDao {

    /**
     * 根据key查询配置值
     */
    @Select("SELECT PARAM_VALUE FROM SYS_CONFIG WHERE PARAM_KEY = #{key}")
    String queryValueByKey(String key);
}
