package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.order.QihoFundOrderEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;

public interface QihoFundOrderDAO {

    @Insert("INSERT INTO tb_qiho_fund_order (fund_id, order_id, pay_type, amt, fund_status, biz_type, out_seq_no, account, "
            + "gmt_create, gmt_modified) VALUES (#{fundId}, #{orderId}, #{payType}, #{amt}, #{fundStatus}, #{bizType}, "
            + "#{outSeqNo}, #{account}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoFundOrderEntity entity);

    @Select("SELECT * FROM tb_qiho_fund_order WHERE order_id = #{orderId} ORDER BY id")
    List<QihoFundOrderEntity> findByOrderId(String orderId);
}
