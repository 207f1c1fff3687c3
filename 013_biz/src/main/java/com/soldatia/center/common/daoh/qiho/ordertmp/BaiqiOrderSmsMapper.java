/*
 * Logs the SMS records of orders and returns the latest one for an order.
 */
package com.soldatia.center.common.daoh.qiho.ordertmp;

import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiOrderSmsEntity;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;

public interface BaiqiOrderSmsMapper {

    @Insert("INSERT INTO tb_baiqi_order_sms (order_id, mobile, sms_type, mobile_status, sync_result, gmt_create, gmt_modified) "
            + "VALUES (#{orderId}, #{mobile}, #{smsType}, #{mobileStatus}, #{syncResult}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiOrderSmsEntity entity);

    /**
     * ORDER BY id DESC LIMIT 1 picks the newest row when an order has several and returns null
     * when it has none.
     */
    @Select("SELECT * FROM tb_baiqi_order_sms WHERE order_id = #{orderId} ORDER BY id DESC LIMIT 1")
    BaiqiOrderSmsEntity findByOrderId(String orderId);
}
