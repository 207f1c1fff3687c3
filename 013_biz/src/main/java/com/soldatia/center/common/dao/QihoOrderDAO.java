/*
 * Writes and reads the main order rows of tb_qiho_order. Both update methods are guarded by the
 * current status. updateOrderStatus puts fromStatus in the WHERE, so it returns 0 and changes
 * nothing when the order has already left that status; a caller can read that 0 as a lost race.
 * updatePaid puts the check inside a CASE instead: pay_type and fund_status are always written,
 * and the status moves from fromStatus to toStatus only when it still holds fromStatus.
 * findOrderPageListByParams pages by id after minId, adding any optional LIMIT and OFFSET on top
 * of that.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.api.params.OrderQueryParams;
import com.soldatia.center.common.entity.order.QihoOrderEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoOrderDAO {

    /**
     * Both timestamps come from the database clock, and the generated key is written back into
     * entity.id.
     */
    @Insert("INSERT INTO tb_qiho_order (order_id, merchant_id, consumer_name, mobile, province, city, district, address, "
            + "id_card, message, order_amt, pay_type, fund_status, order_status, remark, delivery, plan_code, gmt_create, "
            + "gmt_modified) VALUES (#{orderId}, #{merchantId}, #{consumerName}, #{mobile}, #{province}, #{city}, #{district}, "
            + "#{address}, #{idCard}, #{message}, #{orderAmt}, #{payType}, #{fundStatus}, #{orderStatus}, #{remark}, "
            + "#{delivery}, #{planCode}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoOrderEntity entity);

    /**
     * Returns null when no order has this order id.
     */
    @Select("SELECT * FROM tb_qiho_order WHERE order_id = #{orderId}")
    QihoOrderEntity findByOrderId(String orderId);

    /** Sets the status (and the remark when given), only from fromStatus. */
    @Update("<script>UPDATE tb_qiho_order SET order_status = #{orderStatus}, gmt_modified = NOW()"
            + "<if test='remark != null'>, remark = #{remark}</if> WHERE order_id = #{orderId} AND order_status = #{fromStatus}</script>")
    int updateOrderStatus(@Param("orderId") String orderId, @Param("orderStatus") String orderStatus,
            @Param("remark") String remark, @Param("fromStatus") String fromStatus);

    /** One page of the orders that match the params (each filter only when set), by id from after minId. */
    @Select("<script>SELECT * FROM tb_qiho_order <where>"
            + "<if test='orderStatus != null'> AND order_status = #{orderStatus}</if>"
            + "<if test='gmtCreateStart != null'> AND gmt_create &gt;= #{gmtCreateStart}</if>"
            + "<if test='gmtCreateEnd != null'> AND gmt_create &lt; #{gmtCreateEnd}</if>"
            + "<if test='minId != null'> AND id &gt; #{minId}</if></where> ORDER BY id"
            + "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if></script>")
    List<QihoOrderEntity> findOrderPageListByParams(OrderQueryParams params);

    /** Sets the order's pay type and fund status, and moves it from one order status to another. */
    @Update("UPDATE tb_qiho_order SET pay_type = #{payType}, fund_status = #{fundStatus}, order_status = CASE "
            + "WHEN order_status = #{fromStatus} THEN #{toStatus} ELSE order_status END, gmt_modified = NOW() "
            + "WHERE order_id = #{orderId}")
    int updatePaid(@Param("orderId") String orderId, @Param("payType") String payType, @Param("fundStatus") String fundStatus,
            @Param("fromStatus") String fromStatus, @Param("toStatus") String toStatus);
}
