package com.soldatia.center.biz.service.merchant;

import com.soldatia.center.api.dto.merchant.MerchantUndeliveryDto;
import com.soldatia.center.api.params.merchant.MerchantUndeliveryQueryParams;
import com.soldatia.center.common.entityd.qiho.merchant.BaiqiMerchantUndeliveryEntity;

import java.util.List;

/**
 * findByParams and countByParams take the same params type, so one object can drive both a page
 * and its total. findUndelivery takes the day as a Long.
 */
public interface MerchantUndeliveryService {

    /**
     * 根据条件查询未发货数量信息
     *
     * @param params
     * @return
     */
    List<MerchantUndeliveryDto> findByParams(MerchantUndeliveryQueryParams params);

    /**
     * 根据条件统计未发货数量信息的条数
     * @param params
     * @return
     */
    int countByParams(MerchantUndeliveryQueryParams params);

    /**
     * 根据主键删除未发货数量
     * @param ids
     * @return
     */
    Boolean deleteByIds(List<Long> ids);

    /**
     * 批量插入数据
     * @param entities
     * @return
     */
    Boolean batchInsert(List<BaiqiMerchantUndeliveryEntity> entities);

    /**
     * 查询用品公司的未发货数量提醒
     * @param day
     * @return
     */
    List<String>findUndelivery(Long day);
}
