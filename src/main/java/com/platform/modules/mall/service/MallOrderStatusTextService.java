package com.platform.modules.mall.service;

import com.platform.modules.mall.entity.ContentParam;

/**
 * 合同文本
 */
public interface MallOrderStatusTextService {

    /**
     * 合同参数，type为O时id是订单ID，为U时id是用户ID
     */
    ContentParam getContentParamForUserOrOrder(String id, String type);

    /**
     * 将文本中的${参数名}替换为参数值
     */
    String replaceContentParam(String content, ContentParam param);
}
