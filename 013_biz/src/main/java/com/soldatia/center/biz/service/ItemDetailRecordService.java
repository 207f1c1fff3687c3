package com.soldatia.center.biz.service;

import com.soldatia.center.common.entityd.qiho.QihoItemDetailRecordEntity;

/**
 * Detail records are looked up by item ID plus a key.
 */
public interface ItemDetailRecordService {
    /**
     * 获取商品详情id
     * @param itemId 商品id
     * @param key 关键字
     * @return
     */
    Long getDetailRecordId(Long itemId,String key);

    /**
     * 新增详情
     * @param recordEntity
     * @return
     */
    int addDetailRecord(QihoItemDetailRecordEntity recordEntity);

    /**
     * 主键查询详情
     * @param id
     * @return
     */
    QihoItemDetailRecordEntity selectById(Long id);
}
