/*
 * Declares persistence for logistics subscription records: inserting one, counting the records
 * that share an express code, and changing a record's state.
 */
package com.soldatia.center.biz.service.logistics;

import com.soldatia.center.common.entityd.qiho.logistics.BaiqiLogisticsSubscribeEntity;

/**
 * The insert and count methods return an int, while the change method returns nothing.
 */
public interface LogisticsSubscribeService {

    /**
     * 插入数据库
     *
     * @param logisticsSubscribeEntity
     * @return
     */
    int insertLogisticsSubscribe(
            BaiqiLogisticsSubscribeEntity logisticsSubscribeEntity);

    /**
     * 查询物流订阅数量
     * @param expressCode
     * @return
     */
    int countLogisticsSubscribe(String expressCode);

    /**
     * 更新订单物流状态
     *
     * @param logisticsSubscribeEntity
     */
    void changeLogisticsSubscribe(BaiqiLogisticsSubscribeEntity logisticsSubscribeEntity);

}
