package com.platform.modules.mall.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.platform.common.utils.StringUtils;
import com.platform.modules.mall.entity.ContentParam;
import com.platform.modules.mall.entity.MallLoanOrderEntity;
import com.platform.modules.mall.entity.MallUserDetailEntity;
import com.platform.modules.mall.entity.MallUserEntity;
import com.platform.modules.mall.service.MallLoanOrderService;
import com.platform.modules.mall.service.MallOrderStatusTextService;
import com.platform.modules.mall.service.MallUserDetailService;
import com.platform.modules.mall.service.MallUserService;

import java.text.SimpleDateFormat;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Gathers contract placeholder values and substitutes them into template text. For type O it reads
 * the order for amount, period, rate and date, then follows the order's userId. Any other type
 * treats id directly as the user ID. Mobile and identity fields come from the user and detail
 * rows, and each stays null when its row is absent.
 */
@Service
public class MallOrderStatusTextServiceImpl implements MallOrderStatusTextService {
    @Autowired
    private MallUserService userService;
    @Autowired
    private MallUserDetailService userDetailService;
    @Autowired
    private MallLoanOrderService loanOrderService;
    @Autowired
    private ObjectMapper objectMapper;

    @Override
    public ContentParam getContentParamForUserOrOrder(String id, String type) {
        ContentParam param = new ContentParam();
        String userId = id;
        if ("O".equals(type)) {
            MallLoanOrderEntity order = loanOrderService.getById(id);
            if (order == null) {
                // An unknown order ID yields an all-null param rather than an error, so every
                // placeholder renders as empty.
                return param;
            }
            userId = order.getUserId();
            param.setAmount(order.getAmount().toPlainString());
            param.setPeriod(String.valueOf(order.getPeriod()));
            param.setRate(String.valueOf(order.getRate()));
            // A new formatter is built per call because SimpleDateFormat is not thread-safe and
            // this bean is shared.
            param.setDate(new SimpleDateFormat("yyyy-MM-dd").format(order.getCreateTime()));
        }
        MallUserEntity user = userService.getById(userId);
        MallUserDetailEntity detail = userDetailService.getByUserId(userId);
        if (user != null) {
            param.setMobile(user.getMobile());
        }
        if (detail != null) {
            param.setIdName(detail.getIdName());
            param.setIdNo(detail.getIdNo());
        }
        return param;
    }

    @Override
    public String replaceContentParam(String content, ContentParam param) {
        // Jackson turns the bean into a map keyed by property name, such as idName, so
        // placeholders follow the Java field names.
        Map<String, Object> values = objectMapper.convertValue(param, Map.class);
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // Keys are replaced one at a time; placeholders with no matching property are left as
            // written.
            content = StringUtils.replace(content, "${" + entry.getKey() + "}",
                    entry.getValue() == null ? "" : entry.getValue().toString());
        }
        return content;
    }
}
