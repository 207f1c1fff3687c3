package com.soldatia.center.common.dao;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

public interface QihoItemSkuDAO {

    @Update("UPDATE tb_qiho_item_sku SET selling_price = #{sellingPrice}, gmt_modified = NOW() "
            + "WHERE id = #{id} AND item_id = #{itemId}")
    int updateSellingPrice(@Param("id") Long id, @Param("itemId") Long itemId, @Param("sellingPrice") Integer sellingPrice);
}
