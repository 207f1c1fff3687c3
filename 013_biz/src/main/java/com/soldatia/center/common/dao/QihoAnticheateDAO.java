/*
 * Records anti-cheat rule hits against orders and reads them back for a batch of orders.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.order.QihoAnticheateEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface QihoAnticheateDAO {

    /**
     * Nothing here stops several rows for one order, so readers should expect more than one.
     */
    @Insert("INSERT INTO tb_qiho_anticheate (order_id, rule, gmt_create, gmt_modified) VALUES (#{orderId}, #{rule}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoAnticheateEntity entity);

    /**
     * Returns rows for all the given orders in id order, so callers group them by orderId.
     */
    @Select("<script>SELECT * FROM tb_qiho_anticheate WHERE order_id IN "
            + "<foreach collection='orderIds' item='id' open='(' separator=',' close=')'>#{id}</foreach> ORDER BY id</script>")
    List<QihoAnticheateEntity> findByOrderIds(@Param("orderIds") List<String> orderIds);
}
