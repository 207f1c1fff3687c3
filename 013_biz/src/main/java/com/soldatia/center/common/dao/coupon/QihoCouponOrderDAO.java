/*
 * Reads coupon-to-order rows from tb_qiho_coupon_order, for one order or a list of orders, in id
 * order.
 */
package com.soldatia.center.common.dao.coupon;

import com.soldatia.center.common.entity.coupon.QihoCouponOrderEntity;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface QihoCouponOrderDAO {

    @Select("SELECT * FROM tb_qiho_coupon_order WHERE order_id = #{orderId} ORDER BY id")
    List<QihoCouponOrderEntity> listByOrderId(String orderId);

    /**
     * Each order id becomes one IN placeholder; rows of all orders come back mixed, by id.
     */
    @Select("<script>SELECT * FROM tb_qiho_coupon_order WHERE order_id IN "
            + "<foreach collection='list' item='id' open='(' separator=',' close=')'>#{id}</foreach> ORDER BY id</script>")
    List<QihoCouponOrderEntity> listByOrderIds(List<String> orderIds);
}
