/*
 * Serves the dictionary entries of one group code either as entity lists or as value-to-name maps,
 * always sorted by SORT ascending. The available variants add the STATUS = 1 filter. Both map
 * methods go through toMap, so a map's order follows the query order.
 */
package com.platform.modules.sys.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.platform.modules.sys.dao.SysDictDao;
import com.platform.modules.sys.entity.SysDictEntity;
import com.platform.modules.sys.service.SysDictService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class SysDictServiceImpl extends ServiceImpl<SysDictDao, SysDictEntity> implements SysDictService {

    @Override
    public Map<String, String> selectAllByCode(String code) {
        return toMap(list(new QueryWrapper<SysDictEntity>().eq("CODE", code).orderByAsc("SORT")));
    }

    @Override
    public Map<String, String> selectAvailableByCode(String code) {
        return toMap(getAvailableListByCode(code));
    }

    @Override
    public List<SysDictEntity> getAvailableListByCode(String code) {
        // Example from the tests: EDU rows with sorts 2, 1 and 3, where the third has status 0,
        // come back as value 1 then value 2.
        return list(new QueryWrapper<SysDictEntity>().eq("CODE", code).eq("STATUS", 1).orderByAsc("SORT"));
    }

    private Map<String, String> toMap(List<SysDictEntity> list) {
        // LinkedHashMap keeps the SORT order through to the JSON output. If two rows in a group
        // share a value, the later name overwrites the earlier one but the key keeps its first
        // position.
        Map<String, String> map = new LinkedHashMap<>();
        list.forEach(dict -> map.put(dict.getValue(), dict.getName()));
        return map;
    }
}
