package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.order.QihoErpOrderEntity;

import org.apache.ibatis.annotations.Select;

public interface QihoErpOrderDAO {

    @Select("SELECT * FROM tb_qiho_erp_order WHERE erp_id = #{erpId}")
    QihoErpOrderEntity findByErpId(String erpId);
}
