/*
 * Maps users to their orders in user_order: insertUserOrder adds one pair with its source, and
 * findOrderIdsByUserId returns every order_id of a user in no set order.
 */
package com.soldatia.center.common.daoh.qiho;

import java.util.List;

import com.soldatia.center.common.entityd.qiho.order.UserOrderEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;

public interface UserOrderMapper {

    @Insert("INSERT INTO user_order (user_id, order_id, order_source) VALUES (#{userId}, #{orderId}, #{orderSource})")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insertUserOrder(UserOrderEntity entity);

    @Select("SELECT order_id FROM user_order WHERE user_id = #{userId}")
    List<String> findOrderIdsByUserId(Long userId);
}
