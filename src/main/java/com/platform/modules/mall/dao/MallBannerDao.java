/*
 * MyBatis-Plus mapper for MallBannerEntity; all CRUD comes from BaseMapper, with no custom SQL
 * declared.
 */
package com.platform.modules.mall.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.platform.modules.mall.entity.MallBannerEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MallBannerDao extends BaseMapper<MallBannerEntity> {
}
