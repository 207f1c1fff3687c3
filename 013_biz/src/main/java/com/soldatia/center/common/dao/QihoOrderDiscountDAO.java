/*
 * Inserts the discount rows of orders into tb_qiho_order_discount.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.order.QihoOrderDiscountEntity;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;

public interface QihoOrderDiscountDAO {

    /**
     * Each call adds one row, and the generated key is written into entity.id.
     */
    @Insert("INSERT INTO tb_qiho_order_discount (order_id, coupon_id, discount_amt, gmt_create, gmt_modified) "
            + "VALUES (#{orderId}, #{couponId}, #{discountAmt}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoOrderDiscountEntity entity);
}
