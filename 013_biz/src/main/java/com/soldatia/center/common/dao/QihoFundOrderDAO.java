/*
 * Records fund movements of orders: each row is keyed by a string fund_id and carries pay type,
 * amount, status, business type, an external sequence number and an account. Rows are inserted and
 * later changed by fund_id. findPage walks them in id order, filtered by business type and status
 * when those are set. With minId 100, max 50 and offset 0, it returns up to 50 rows with id above
 * 100. Passing the last id seen as the next minId continues the walk without a growing offset.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.api.params.FundPageParam;
import com.soldatia.center.common.entity.order.QihoFundOrderEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoFundOrderDAO {

    /**
     * The generated key goes into the entity's id, and amt is stored as given.
     */
    @Insert("INSERT INTO tb_qiho_fund_order (fund_id, order_id, pay_type, amt, fund_status, biz_type, out_seq_no, account, "
            + "gmt_create, gmt_modified) VALUES (#{fundId}, #{orderId}, #{payType}, #{amt}, #{fundStatus}, #{bizType}, "
            + "#{outSeqNo}, #{account}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoFundOrderEntity entity);

    /**
     * All of an order's fund rows, in creation order.
     */
    @Select("SELECT * FROM tb_qiho_fund_order WHERE order_id = #{orderId} ORDER BY id")
    List<QihoFundOrderEntity> findByOrderId(String orderId);

    /**
     * Same as findByOrderId, narrowed to one business type.
     */
    @Select("SELECT * FROM tb_qiho_fund_order WHERE order_id = #{orderId} AND biz_type = #{bizType} ORDER BY id")
    List<QihoFundOrderEntity> findByOrderIdAndBizType(@Param("orderId") String orderId, @Param("bizType") String bizType);

    /**
     * Overwrites these four fields, nulls included, while amt, order_id and biz_type stay as
     * inserted.
     */
    @Update("UPDATE tb_qiho_fund_order SET pay_type = #{payType}, fund_status = #{fundStatus}, out_seq_no = #{outSeqNo}, "
            + "account = #{account}, gmt_modified = NOW() WHERE fund_id = #{fundId}")
    int update(QihoFundOrderEntity entity);

    /**
     * Sets the status without checking what it was before.
     */
    @Update("UPDATE tb_qiho_fund_order SET fund_status = #{fundStatus}, gmt_modified = NOW() WHERE fund_id = #{fundId}")
    int updateFundStatus(@Param("fundId") String fundId, @Param("fundStatus") String fundStatus);

    /**
     * Returns null when the fund id is unknown.
     */
    @Select("SELECT * FROM tb_qiho_fund_order WHERE fund_id = #{fundId}")
    QihoFundOrderEntity findByFundId(String fundId);

    /** A page of the fund orders of the param's type and status, by id from after its minId. */
    @Select("<script>SELECT * FROM tb_qiho_fund_order <where>"
            + "<if test='param.bizType != null'> AND biz_type = #{param.bizType}</if>"
            + "<if test='param.fundStatus != null'> AND fund_status = #{param.fundStatus}</if>"
            + "<if test='param.minId != null'> AND id &gt; #{param.minId}</if>"
            + "</where> ORDER BY id LIMIT #{max} OFFSET #{offset}</script>")
    List<QihoFundOrderEntity> findPage(@Param("param") FundPageParam param, @Param("max") int max, @Param("offset") int offset);
}
