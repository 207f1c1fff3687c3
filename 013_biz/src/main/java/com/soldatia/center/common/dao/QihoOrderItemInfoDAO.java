package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.order.QihoOrderItemInfoEntity;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;

public interface QihoOrderItemInfoDAO {

    @Insert("INSERT INTO tb_qiho_order_item_info (order_id, item_id, item_name, item_short_name, item_no, sku_id, sku_no, "
            + "sku_name, quantity, selling_price, cost_price, gmt_create, gmt_modified) VALUES (#{orderId}, #{itemId}, "
            + "#{itemName}, #{itemShortName}, #{itemNo}, #{skuId}, #{skuNo}, #{skuName}, #{quantity}, #{sellingPrice}, "
            + "#{costPrice}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoOrderItemInfoEntity entity);

    @Select("SELECT * FROM tb_qiho_order_item_info WHERE order_id = #{orderId} ORDER BY id LIMIT 1")
    QihoOrderItemInfoEntity findByOrderId(String orderId);
}
