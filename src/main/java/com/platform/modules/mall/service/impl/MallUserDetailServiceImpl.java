/*
 * Reads a user's detail row by user id and updates it one profile section at a time. The identity,
 * bank and contact updates each write the given entity by primary key, so the caller must pass an
 * entity that already carries the detail row's id. Only modifyOtherInfo touches the user table: in
 * the same transaction it sets that user's detail status to A.
 */
package com.platform.modules.mall.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.platform.modules.mall.dao.MallUserDao;
import com.platform.modules.mall.dao.MallUserDetailDao;
import com.platform.modules.mall.entity.MallUserDetailEntity;
import com.platform.modules.mall.entity.MallUserEntity;
import com.platform.modules.mall.service.MallUserDetailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MallUserDetailServiceImpl extends ServiceImpl<MallUserDetailDao, MallUserDetailEntity> implements MallUserDetailService {
    @Autowired
    private MallUserDao userDao;

    @Override
    public MallUserDetailEntity getByUserId(String userId) {
        // The filter is USER_ID only. Registration inserts exactly one detail row per user, so at
        // most one match is expected. The result is null when the user has no row.
        return getOne(new QueryWrapper<MallUserDetailEntity>().eq("USER_ID", userId));
    }

    @Override
    public boolean modifyIdentityInfo(MallUserDetailEntity detail) {
        return updateById(detail);
    }

    @Override
    public boolean modifyBankInfo(MallUserDetailEntity detail) {
        return updateById(detail);
    }

    @Override
    public boolean modifyContactInfo(MallUserDetailEntity detail) {
        return updateById(detail);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean modifyOtherInfo(MallUserDetailEntity detail) {
        // Only the id and the detail status are set on this entity, so the user update targets
        // that one user by id.
        MallUserEntity user = new MallUserEntity();
        user.setId(detail.getUserId());
        user.setDetailStatus("A");
        // The && short-circuits, so the user row is left alone when the detail update fails. A
        // user update that does not hit exactly one row makes the method return false without a
        // rollback, because rollback is triggered only by exceptions.
        return updateById(detail) && userDao.updateById(user) == 1;
    }
}
