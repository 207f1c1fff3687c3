/*
 * Logs each failed push of an order to a third party, one row per failure, and lists the orders
 * that failed within a time window.
 */
package com.soldatia.center.common.daoh.qiho.order;

import com.soldatia.center.common.entityd.qiho.order.QihoOrderPushThirdPartyFailEntity;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface QihoOrderPushThirdPartyFailMapper {

    @Insert("INSERT INTO tb_qiho_order_push_third_party_fail (order_id, merchant_id, third_party, fail_reason, gmt_create, "
            + "gmt_modified) VALUES (#{orderId}, #{merchantId}, #{thirdParty}, #{failReason}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoOrderPushThirdPartyFailEntity entity);

    /** The ids of the orders whose push failed in the time range, for the given merchants (all when none are given). */
    @Select("<script>SELECT order_id FROM tb_qiho_order_push_third_party_fail WHERE gmt_create &gt;= #{startTime} "
            + "AND gmt_create &lt;= #{endTime}"
            + "<if test='merchantIds != null and merchantIds.size() > 0'> AND merchant_id IN "
            + "<foreach collection='merchantIds' item='id' open='(' separator=',' close=')'>#{id}</foreach></if>"
            + " GROUP BY order_id ORDER BY MIN(id)</script>")
    List<String> findAllByDate(@Param("startTime") Date startTime, @Param("endTime") Date endTime,
            @Param("merchantIds") List<Long> merchantIds);
}
