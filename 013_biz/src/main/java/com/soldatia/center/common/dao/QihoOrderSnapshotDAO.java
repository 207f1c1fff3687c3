package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoOrderSnapshotDAO {

    @Insert("INSERT INTO tb_qiho_order_snapshot (order_id, merchant_id, item_id, item_name, item_short_name, item_no, sku_id, "
            + "sku_no, sku_name, quantity, selling_price, item_cost, order_amt, consumer_name, mobile, province, city, district, "
            + "address, id_card, message, pay_type, fund_status, order_status, order_approval_status, remark, delivery, "
            + "order_process_way, process_time, logistics_status, logistics_code, logistics_name, post_id, url, skin_id, tuia_id, "
            + "tuia_cid, ip, channel_id, app_id, flags, gmt_create, gmt_modified) VALUES (#{orderId}, #{merchantId}, #{itemId}, "
            + "#{itemName}, #{itemShortName}, #{itemNo}, #{skuId}, #{skuNo}, #{skuName}, #{quantity}, #{sellingPrice}, #{itemCost}, "
            + "#{orderAmt}, #{consumerName}, #{mobile}, #{province}, #{city}, #{district}, #{address}, #{idCard}, #{message}, "
            + "#{payType}, #{fundStatus}, #{orderStatus}, #{orderApprovalStatus}, #{remark}, #{delivery}, #{orderProcessWay}, "
            + "#{processTime}, #{logisticsStatus}, #{logisticsCode}, #{logisticsName}, #{postId}, #{url}, #{skinId}, #{tuiaId}, "
            + "#{tuiaCid}, #{ip}, #{channelId}, #{appId}, #{flags}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoOrderSnapshotEntity entity);

    @Select("SELECT * FROM tb_qiho_order_snapshot WHERE order_id = #{orderId}")
    QihoOrderSnapshotEntity findByOrderId(String orderId);

    @Select("<script>SELECT * FROM tb_qiho_order_snapshot WHERE order_id IN "
            + "<foreach collection='orderIds' item='id' open='(' separator=',' close=')'>#{id}</foreach> ORDER BY id</script>")
    List<QihoOrderSnapshotEntity> queryOrderByOrderIds(@Param("orderIds") List<String> orderIds);

    /**
     * Counts the orders that match every filter given (a null filter is left out), leaving out the
     * order excludeOrderId.
     */
    @Select("<script>SELECT COUNT(*) FROM tb_qiho_order_snapshot WHERE 1 = 1"
            + "<if test='mobile != null'> AND mobile = #{mobile}</if>"
            + "<if test='merchantId != null'> AND merchant_id = #{merchantId}</if>"
            + "<if test='itemId != null'> AND item_id = #{itemId}</if>"
            + "<if test='tuiaId != null'> AND tuia_id = #{tuiaId}</if>"
            + "<if test='tuiaCid != null'> AND tuia_cid = #{tuiaCid}</if>"
            + "<if test='ip != null'> AND ip = #{ip}</if>"
            + "<if test='excludeOrderId != null'> AND order_id &lt;&gt; #{excludeOrderId}</if></script>")
    int countOrders(@Param("mobile") String mobile, @Param("merchantId") Long merchantId, @Param("itemId") Long itemId,
            @Param("tuiaId") String tuiaId, @Param("tuiaCid") String tuiaCid, @Param("ip") String ip,
            @Param("excludeOrderId") String excludeOrderId);

    @Update("UPDATE tb_qiho_order_snapshot SET flags = #{flags}, gmt_modified = NOW() WHERE order_id = #{orderId}")
    int updateFlags(@Param("orderId") String orderId, @Param("flags") String flags);

    /** The merchant's orders of the status (every status when it is empty) created from startTime until endTime. */
    @Select("<script>SELECT COUNT(*) FROM tb_qiho_order_snapshot WHERE merchant_id = #{merchantId}"
            + "<if test='orderStatus != null and orderStatus != \"\"'> AND order_status = #{orderStatus}</if>"
            + " AND gmt_create &gt;= #{startTime} AND gmt_create &lt; #{endTime}</script>")
    int countByMerchantIdAndOrderStatusAndTime(@Param("merchantId") Long merchantId, @Param("orderStatus") String orderStatus,
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);
}
