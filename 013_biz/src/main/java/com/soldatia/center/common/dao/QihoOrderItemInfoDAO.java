package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.order.QihoOrderItemInfoEntity;
import org.apache.ibatis.annotations.Select;

public interface QihoOrderItemInfoDAO {

    @Select("SELECT * FROM tb_qiho_order_item_info WHERE order_id = #{orderId} ORDER BY id LIMIT 1")
    QihoOrderItemInfoEntity findByOrderId(String orderId);
}
