/*
 * Stores after-sale orders, which are keyed by a string after_sale_id as well as the numeric id.
 * Inserts, lookups and every update find rows by that key. Searches go through one shared filter,
 * so a count and its pages agree. updateStage is a guarded transition: it changes the row only
 * while the stored stage still equals fromStage, so a result of 0 means the stage has already
 * moved on or the id is unknown. In that update a null remark or refundAmt keeps the stored value
 * through COALESCE, while status fields are always overwritten.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.api.params.AfterSaleQueryParams;
import com.soldatia.center.common.entity.order.QihoAfterSaleOrderEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoAfterSaleOrderDAO {

    /**
     * Shared by countByQuery and findByQuery. Each non-null field of the params adds one AND, and
     * the where tag drops the leading AND; with no field set there is no WHERE at all. Both time
     * bounds are inclusive, and the comparison signs are escaped because the text sits inside a
     * script block.
     */
    String QUERY_WHERE = "<where>"
            + "<if test='afterSaleId != null'> AND after_sale_id = #{afterSaleId}</if>"
            + "<if test='orderId != null'> AND order_id = #{orderId}</if>"
            + "<if test='merchantId != null'> AND merchant_id = #{merchantId}</if>"
            + "<if test='mobile != null'> AND mobile = #{mobile}</if>"
            + "<if test='afterSaleType != null'> AND after_sale_type = #{afterSaleType}</if>"
            + "<if test='afterSaleStatus != null'> AND after_sale_status = #{afterSaleStatus}</if>"
            + "<if test='afterSaleSubStatus != null'> AND after_sale_sub_status = #{afterSaleSubStatus}</if>"
            + "<if test='startTime != null'> AND gmt_create &gt;= #{startTime}</if>"
            + "<if test='endTime != null'> AND gmt_create &lt;= #{endTime}</if></where>";

    /**
     * Stage and statuses are stored exactly as given, and the generated key goes into the entity's
     * id.
     */
    @Insert("INSERT INTO tb_qiho_after_sale_order (after_sale_id, order_id, merchant_id, item_name, account, consumer_name, "
            + "mobile, after_sale_type, after_sale_reason, stage, after_sale_status, after_sale_sub_status, refund_amt, "
            + "refreight_amt, pay_type, remark, post_id, logistic_code, meta_value, gmt_create, gmt_modified) VALUES ("
            + "#{afterSaleId}, #{orderId}, #{merchantId}, #{itemName}, #{account}, #{consumerName}, #{mobile}, #{afterSaleType}, "
            + "#{afterSaleReason}, #{stage}, #{afterSaleStatus}, #{afterSaleSubStatus}, #{refundAmt}, #{refreightAmt}, "
            + "#{payType}, #{remark}, #{postId}, #{logisticCode}, #{metaValue}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoAfterSaleOrderEntity entity);

    /**
     * Returns null when no row has that after-sale id.
     */
    @Select("SELECT * FROM tb_qiho_after_sale_order WHERE after_sale_id = #{afterSaleId}")
    QihoAfterSaleOrderEntity findByAfterSaleId(String afterSaleId);

    /**
     * Rows come back in id order, not in the order of the given list.
     */
    @Select("<script>SELECT * FROM tb_qiho_after_sale_order WHERE after_sale_id IN "
            + "<foreach collection='ids' item='id' open='(' separator=',' close=')'>#{id}</foreach> ORDER BY id</script>")
    List<QihoAfterSaleOrderEntity> findByAfterSaleIds(@Param("ids") List<String> afterSaleIds);

    /**
     * Newest first.
     */
    @Select("SELECT * FROM tb_qiho_after_sale_order WHERE order_id = #{orderId} ORDER BY id DESC")
    List<QihoAfterSaleOrderEntity> findByOrderId(String orderId);

    /**
     * Rows of all the given orders come back mixed together, newest first, so a caller wanting
     * them per order must group by orderId.
     */
    @Select("<script>SELECT * FROM tb_qiho_after_sale_order WHERE order_id IN "
            + "<foreach collection='orderIds' item='id' open='(' separator=',' close=')'>#{id}</foreach> ORDER BY id DESC</script>")
    List<QihoAfterSaleOrderEntity> findByOrderIds(@Param("orderIds") List<String> orderIds);

    /**
     * Applies the same filter as findByQuery but ignores max and offset, giving the total behind
     * its pages.
     */
    @Select("<script>SELECT COUNT(*) FROM tb_qiho_after_sale_order" + QUERY_WHERE + "</script>")
    int countByQuery(AfterSaleQueryParams params);

    /**
     * LIMIT appears only when max is set, and OFFSET only inside it, so an offset without a max is
     * ignored. For example, max 20 with offset 40 gives the third page of 20.
     */
    @Select("<script>SELECT * FROM tb_qiho_after_sale_order" + QUERY_WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if></script>")
    List<QihoAfterSaleOrderEntity> findByQuery(AfterSaleQueryParams params);

    /** Moves the after-sale order to a new stage, only from the stage it is known to be in. */
    @Update("UPDATE tb_qiho_after_sale_order SET stage = #{stage}, after_sale_status = #{afterSaleStatus}, "
            + "after_sale_sub_status = #{afterSaleSubStatus}, remark = COALESCE(#{remark}, remark), "
            + "refund_amt = COALESCE(#{refundAmt}, refund_amt), gmt_modified = NOW() "
            + "WHERE after_sale_id = #{afterSaleId} AND stage = #{fromStage}")
    int updateStage(@Param("afterSaleId") String afterSaleId, @Param("fromStage") String fromStage,
            @Param("stage") String stage, @Param("afterSaleStatus") String afterSaleStatus,
            @Param("afterSaleSubStatus") String afterSaleSubStatus, @Param("remark") String remark,
            @Param("refundAmt") Integer refundAmt);

    /**
     * Replaces meta_value whole, so a null value clears it, unlike the COALESCE fields of
     * updateStage.
     */
    @Update("UPDATE tb_qiho_after_sale_order SET meta_value = #{metaValue}, gmt_modified = NOW() WHERE after_sale_id = #{afterSaleId}")
    int updateMetaValue(@Param("afterSaleId") String afterSaleId, @Param("metaValue") String metaValue);

    /**
     * Overwrites both logistics fields together, with nulls written as NULL.
     */
    @Update("UPDATE tb_qiho_after_sale_order SET post_id = #{postId}, logistic_code = #{logisticCode}, gmt_modified = NOW() "
            + "WHERE after_sale_id = #{afterSaleId}")
    int updateLogistics(@Param("afterSaleId") String afterSaleId, @Param("postId") String postId,
            @Param("logisticCode") String logisticCode);
}
