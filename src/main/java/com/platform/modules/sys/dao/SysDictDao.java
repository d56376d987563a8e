/*
 * Mapper for SYS_DICT rows. All its queries come from the inherited BaseMapper methods, which
 * SysDictServiceImpl uses.
 */
package com.platform.modules.sys.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.platform.modules.sys.entity.SysDictEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SysDictDao extends BaseMapper<SysDictEntity> {
}
