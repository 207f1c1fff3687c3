/*
 * Stores and queries temporary order rows in tb_baiqi_order_tmp, keyed by order_id. The id
 * listing, the count and the page query all use the one PAGE_WHERE filter, so a count and the
 * pages it describes apply the same conditions. Inserts and updates set the gmt columns with the
 * database's NOW() rather than with values from the entity.
 */
package com.soldatia.center.common.daoh.qiho.ordertmp;

import com.soldatia.center.api.params.ordertmp.OrderTmpPageParam;
import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiOrderTmpEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface BaiqiOrderTmpMapper {

    /**
     * Each condition is added only when its field is non-null. <where> drops the leading AND of
     * the first condition kept, and leaves out WHERE when none is kept. startTime and endTime both
     * bound gmt_create inclusively; they are written as &gt;= and &lt;= because the script is XML.
     */
    String PAGE_WHERE = "<where>"
            + "<if test='orderId != null'>AND order_id = #{orderId}</if>"
            + "<if test='itemId != null'>AND item_id = #{itemId}</if>"
            + "<if test='mobile != null'>AND mobile = #{mobile}</if>"
            + "<if test='merchantId != null'>AND merchant_id = #{merchantId}</if>"
            + "<if test='orderStatus != null'>AND order_status = #{orderStatus}</if>"
            + "<if test='startTime != null'>AND gmt_create &gt;= #{startTime}</if>"
            + "<if test='endTime != null'>AND gmt_create &lt;= #{endTime}</if>"
            + "</where>";

    /**
     * Returns the number of rows inserted. With useGeneratedKeys, the new auto-increment id is
     * also set on the entity's id.
     */
    @Insert("INSERT INTO tb_baiqi_order_tmp (order_id, merchant_id, item_id, item_name, item_short_name, item_no, sku_id, "
            + "sku_no, sku_name, quantity, selling_price, item_cost, order_amt, consumer_name, mobile, province, city, "
            + "district, address, area_num, id_card, message, pay_type, delivery, order_status, risk_check, remark, "
            + "gmt_create, gmt_modified) VALUES (#{orderId}, #{merchantId}, #{itemId}, #{itemName}, #{itemShortName}, "
            + "#{itemNo}, #{skuId}, #{skuNo}, #{skuName}, #{quantity}, #{sellingPrice}, #{itemCost}, #{orderAmt}, "
            + "#{consumerName}, #{mobile}, #{province}, #{city}, #{district}, #{address}, #{areaNum}, #{idCard}, "
            + "#{message}, #{payType}, #{delivery}, #{orderStatus}, #{riskCheck}, #{remark}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insertTmpOrder(BaiqiOrderTmpEntity entity);

    @Select("SELECT * FROM tb_baiqi_order_tmp WHERE order_id = #{orderId}")
    BaiqiOrderTmpEntity findByOrderId(String orderId);

    /**
     * Overwrites order_status, risk_check and remark with the entity's values, nulls included.
     * Returns 0 when no row has that order_id.
     */
    @Update("UPDATE tb_baiqi_order_tmp SET order_status = #{orderStatus}, risk_check = #{riskCheck}, remark = #{remark}, "
            + "gmt_modified = NOW() WHERE order_id = #{orderId}")
    int updateOrderStatus(BaiqiOrderTmpEntity entity);

    @Delete("DELETE FROM tb_baiqi_order_tmp WHERE order_id = #{orderId}")
    int deleteOrderTmpByOrderId(String orderId);

    /**
     * Lists only the matching order ids, lowest id first, without paging.
     */
    @Select("<script>SELECT order_id FROM tb_baiqi_order_tmp" + PAGE_WHERE + " ORDER BY id</script>")
    List<String> findOrderIdsByParam(OrderTmpPageParam param);

    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_order_tmp" + PAGE_WHERE + "</script>")
    int countQueryPage(OrderTmpPageParam param);

    /**
     * LIMIT is added when max is set and OFFSET when offset is set. For example, max 20 and offset
     * 40 give the 41st to 60th rows of the newest-first list.
     */
    @Select("<script>SELECT * FROM tb_baiqi_order_tmp" + PAGE_WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max}</if><if test='offset != null'> OFFSET #{offset}</if></script>")
    List<BaiqiOrderTmpEntity> queryPage(OrderTmpPageParam param);
}
