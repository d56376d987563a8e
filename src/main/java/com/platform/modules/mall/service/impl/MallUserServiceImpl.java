/*
 * Manages mall user accounts. It covers registration by mobile, lookup by mobile, password change
 * and a withdraw that moves the whole wallet balance into the withdrawn total. Passwords are
 * always stored through PasswordUtils.encode and checked with PasswordUtils.checkPassword.
 * Registration saves the user and then an empty detail row for it in one transaction, so a failure
 * in either leaves neither behind.
 */
package com.platform.modules.mall.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.platform.common.exception.BusinessException;
import com.platform.common.utils.PasswordUtils;
import com.platform.modules.mall.dao.MallUserDao;
import com.platform.modules.mall.dao.MallUserDetailDao;
import com.platform.modules.mall.entity.MallUserDetailEntity;
import com.platform.modules.mall.entity.MallUserEntity;
import com.platform.modules.mall.service.MallUserService;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MallUserServiceImpl extends ServiceImpl<MallUserDao, MallUserEntity> implements MallUserService {
    @Autowired
    private MallUserDetailDao userDetailDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public MallUserEntity registerByMobile(String mobile, String password, String ip) {
        // The duplicate-mobile check runs before anything is written. The BusinessException
        // message reaches the client as the response msg.
        if (queryByMobile(mobile) != null) {
            throw new BusinessException("该手机号已注册！");
        }
        MallUserEntity user = new MallUserEntity();
        user.setMobile(mobile);
        user.setPassword(PasswordUtils.encode(password));
        user.setStatus("Y");
        // A new user starts with detail status D, and all three money fields start at zero rather
        // than null, which keeps later arithmetic such as withdraw free of null handling.
        user.setDetailStatus("D");
        user.setCreditLimit(BigDecimal.ZERO);
        user.setWalletAmount(BigDecimal.ZERO);
        user.setWithdrawAmount(BigDecimal.ZERO);
        user.setRegisterTime(new Date());
        user.setRegisterIp(ip);
        save(user);

        MallUserDetailEntity detail = new MallUserDetailEntity();
        // save must run first, because it fills in the generated user id that links the detail row
        // to its user.
        detail.setUserId(user.getId());
        userDetailDao.insert(detail);
        return user;
    }

    @Override
    public MallUserEntity queryByMobile(String mobile) {
        // Looks up by mobile and returns null when no user has that number. registerByMobile
        // relies on this null to allow sign-up.
        return getOne(new QueryWrapper<MallUserEntity>().eq("MOBILE", mobile));
    }

    @Override
    public boolean update(MallUserEntity user) {
        return updateById(user);
    }

    @Override
    public boolean changePassword(MallUserEntity user, String newPassword) {
        // The new password is encoded and stored. This method does not check the old password, so
        // the caller must do that first.
        user.setPassword(PasswordUtils.encode(newPassword));
        return updateById(user);
    }

    @Override
    public boolean withdraw(MallUserEntity user, String password) {
        // The password is checked before the balance, so a wrong password is reported even when
        // the wallet is empty.
        if (!PasswordUtils.checkPassword(password, user.getPassword())) {
            throw new BusinessException("密码错误！");
        }
        // A null, zero or negative wallet balance is rejected before any field changes.
        if (user.getWalletAmount() == null || user.getWalletAmount().signum() <= 0) {
            throw new BusinessException("钱包余额不足！");
        }
        // A null withdrawn total counts as zero. Example: wallet 300 and withdrawn 100 give
        // withdrawn 400 and wallet 0.
        BigDecimal withdrawAmount = user.getWithdrawAmount() == null ? BigDecimal.ZERO : user.getWithdrawAmount();
        user.setWithdrawAmount(withdrawAmount.add(user.getWalletAmount()));
        user.setWalletAmount(BigDecimal.ZERO);
        // The passed entity is written as it stands, so any other fields the caller changed on it
        // are saved too.
        return updateById(user);
    }
}
