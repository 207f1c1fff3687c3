package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface QihoLogisticsOrderDAO {

    @Insert("INSERT INTO tb_qiho_logistics_order (order_id, post_id, logistics_code, logistics_name, logistics_status, "
            + "gmt_create, gmt_modified) VALUES (#{orderId}, #{postId}, #{logisticsCode}, #{logisticsName}, #{logisticsStatus}, "
            + "NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(LogisticsOrderEntity entity);

    @Select("<script>SELECT * FROM tb_qiho_logistics_order WHERE order_id IN "
            + "<foreach collection='orderIds' item='id' open='(' separator=',' close=')'>#{id}</foreach> ORDER BY id</script>")
    List<LogisticsOrderEntity> findByOrderIds(@Param("orderIds") List<String> orderIds);
}
