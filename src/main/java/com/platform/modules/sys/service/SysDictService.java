package com.platform.modules.sys.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.platform.modules.sys.entity.SysDictEntity;

import java.util.List;
import java.util.Map;

/**
 * 数据字典
 */
public interface SysDictService extends IService<SysDictEntity> {

    /**
     * 分组下全部字典：值 -> 名称
     */
    Map<String, String> selectAllByCode(String code);

    /**
     * 分组下可用字典：值 -> 名称
     */
    Map<String, String> selectAvailableByCode(String code);

    /**
     * 分组下可用字典列表
     */
    List<SysDictEntity> getAvailableListByCode(String code);
}
