package com.soldatia.center.biz.service.logistics;

import com.soldatia.center.common.entityd.qiho.logistics.BaiqiExpressCodeMappingEntity;

/**
 * dealExpressStatus takes the sign as well as the two parameters its doc lists.
 * findByBaiqiLogisticsCode needs a type together with the code to pick one mapping.
 */
public interface ExpressBirdService{

    /**
     * 校验快递鸟的sign
     * @param requestData
     * @param sign
     * @return
     */
    boolean checkExpressSign(String requestData, String sign);

    /**
     * 根据快递鸟返回的状态，来操作此租售单
     * @param requestType
     * @param requestData
     */
    boolean dealExpressStatus(String requestType, String requestData, String sign);

    /**
     * 查询我们内部定义的物流公司和第三方的映射关系
     * @return
     */
    BaiqiExpressCodeMappingEntity findByBaiqiLogisticsCode(String baiqiLogisticsCode, String type);
}
