/*
 * Maps tb_qiho_order_snapshot, the wide per-order row that holds the item, buyer, payment, status
 * and logistics columns together. PAGE_WHERE and PAGE_LIMIT are shared by the listing, export and
 * count queries, so counts and pages always agree; in that filter endTime is inclusive.
 * countByMerchantIdAndOrderStatusAndTime, by contrast, excludes endTime. countOrders starts its
 * WHERE with 1 = 1 so that each optional filter can begin with AND; with every argument null it
 * counts all rows. updateOrderStatus applies fromStatus only when it is given, and returns 0 when
 * the order is not in that status. updateByOrderId and updataFundInfo always set gmt_modified
 * first, which keeps <set> from ever being empty and lets it strip the trailing comma; a null
 * field leaves its column unchanged, so these two methods cannot clear a column to NULL.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.api.enums.OrderApprovalStatusEnum;
import com.soldatia.center.api.enums.OrderStatusEnum;
import com.soldatia.center.api.params.OrderGainParams;
import com.soldatia.center.api.params.OrderPageParams;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * The SOLD fragment is appended to both sales sums, so cancelled and closed orders never add to a
 * sale count.
 */
public interface QihoOrderSnapshotDAO {

    /** The filters of OrderPageParams, each one only when set. */
    String PAGE_WHERE = "<where>"
            + "<if test='orderId != null'> AND order_id = #{orderId}</if>"
            + "<if test='merchantId != null'> AND merchant_id = #{merchantId}</if>"
            + "<if test='itemId != null'> AND item_id = #{itemId}</if>"
            + "<if test='mobile != null'> AND mobile = #{mobile}</if>"
            + "<if test='consumerName != null'> AND consumer_name = #{consumerName}</if>"
            + "<if test='orderStatus != null'> AND order_status = #{orderStatus}</if>"
            + "<if test='payType != null'> AND pay_type = #{payType}</if>"
            + "<if test='startTime != null'> AND gmt_create &gt;= #{startTime}</if>"
            + "<if test='endTime != null'> AND gmt_create &lt;= #{endTime}</if></where>";

    /**
     * OFFSET is nested inside the max test, so an offset without max is ignored and the query
     * returns every match.
     */
    String PAGE_LIMIT = "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if>";

    /** The orders that count as sold: all but the cancelled and closed ones. */
    String SOLD = " AND order_status NOT IN ('CANCELLED', 'CLOSED')";

    /**
     * Both timestamps come from the database clock, and the generated key is written into
     * entity.id. The values are bound straight from the entity fields, so any field left null is
     * stored as NULL.
     */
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

    /**
     * Returns null when no snapshot has this order id.
     */
    @Select("SELECT * FROM tb_qiho_order_snapshot WHERE order_id = #{orderId}")
    QihoOrderSnapshotEntity findByOrderId(String orderId);

    /**
     * An empty orderIds list leaves the IN clause without values, which is invalid SQL. Rows come
     * back in id order, not in list order.
     */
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

    /**
     * Replaces the whole flags value; any merging with the existing value has to happen before
     * this call.
     */
    @Update("UPDATE tb_qiho_order_snapshot SET flags = #{flags}, gmt_modified = NOW() WHERE order_id = #{orderId}")
    int updateFlags(@Param("orderId") String orderId, @Param("flags") String flags);

    /**
     * Newest id first, for paged listing.
     */
    @Select("<script>SELECT * FROM tb_qiho_order_snapshot" + PAGE_WHERE + " ORDER BY id DESC" + PAGE_LIMIT + "</script>")
    List<QihoOrderSnapshotEntity> findOrderPage(OrderPageParams params);

    /**
     * Uses the same filter as the page queries, so the total matches the rows they can return.
     */
    @Select("<script>SELECT COUNT(*) FROM tb_qiho_order_snapshot" + PAGE_WHERE + "</script>")
    Integer findOrderPageCount(OrderPageParams params);

    /**
     * The same filter as findOrderPage, but in ascending id order, so successive OFFSET pages keep
     * a stable order while new rows are being added.
     */
    @Select("<script>SELECT * FROM tb_qiho_order_snapshot" + PAGE_WHERE + " ORDER BY id" + PAGE_LIMIT + "</script>")
    List<QihoOrderSnapshotEntity> exportOrderPage(OrderPageParams params);

    /**
     * The export filter is identical to the listing filter, so the count simply reuses
     * findOrderPageCount.
     */
    default Integer exportOrderPageCount(OrderPageParams params) {
        return findOrderPageCount(params);
    }

    /**
     * Sorts by creation time, with id breaking ties between rows created in the same instant.
     */
    @Select("<script>SELECT * FROM tb_qiho_order_snapshot" + PAGE_WHERE + " ORDER BY gmt_create DESC, id DESC" + PAGE_LIMIT + "</script>")
    List<QihoOrderSnapshotEntity> queryOrderAsNewMost(OrderPageParams params);

    /** Sets the status (and approval status and remark when given), only from fromStatus when that is given. */
    @Update("<script>UPDATE tb_qiho_order_snapshot SET order_status = #{orderStatus}, gmt_modified = NOW()"
            + "<if test='remark != null'>, remark = #{remark}</if>"
            + "<if test='approvalStatus != null'>, order_approval_status = #{approvalStatus}</if>"
            + " WHERE order_id = #{orderId}<if test='fromStatus != null'> AND order_status = #{fromStatus}</if></script>")
    Integer updateOrderStatus(@Param("orderId") String orderId, @Param("remark") String remark,
            @Param("orderStatus") OrderStatusEnum orderStatus, @Param("approvalStatus") OrderApprovalStatusEnum approvalStatus,
            @Param("fromStatus") OrderStatusEnum fromStatus);

    /**
     * A null or empty statusList adds no status filter, so every order of the mobile is returned,
     * newest id first.
     */
    @Select("<script>SELECT * FROM tb_qiho_order_snapshot WHERE mobile = #{mobile}"
            + "<if test='statusList != null and statusList.size() > 0'> AND order_status IN "
            + "<foreach collection='statusList' item='s' open='(' separator=',' close=')'>#{s}</foreach></if>"
            + " ORDER BY id DESC</script>")
    List<QihoOrderSnapshotEntity> findByMobile(@Param("mobile") String mobile, @Param("statusList") List<String> statusList);

    /**
     * Both ends of the time range are inclusive. SUM over no matching rows yields NULL, so the
     * result is null rather than 0 when nothing sold.
     */
    @Select("SELECT SUM(quantity) FROM tb_qiho_order_snapshot WHERE item_id = #{itemId} AND gmt_create >= #{startTime} "
            + "AND gmt_create <= #{endTime}" + SOLD)
    Integer queryItemSaleCount(@Param("itemId") Long itemId, @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * Returns one map per item that has sold rows, with keys itemId and saleNum; items with none
     * are absent rather than 0. The quoted aliases keep the camel-case key names, and the CAST
     * makes the sum a whole number. An empty itemIds list is invalid SQL.
     */
    @Select("<script>SELECT item_id AS \"itemId\", CAST(SUM(quantity) AS DECIMAL(20, 0)) AS \"saleNum\" "
            + "FROM tb_qiho_order_snapshot WHERE item_id IN "
            + "<foreach collection='itemIds' item='id' open='(' separator=',' close=')'>#{id}</foreach>"
            + " AND gmt_create &gt;= #{startTime} AND gmt_create &lt;= #{endTime}" + SOLD + " GROUP BY item_id</script>")
    List<Map<String, Object>> queryItemSaleCountBatch(@Param("itemIds") List<Long> itemIds, @Param("startTime") Date startTime,
            @Param("endTime") Date endTime);

    /**
     * Reads orderProcessWayEnum, processTime and orderId from the params, and overwrites both
     * columns even when they are null.
     */
    @Update("UPDATE tb_qiho_order_snapshot SET order_process_way = #{orderProcessWayEnum}, process_time = #{processTime}, "
            + "gmt_modified = NOW() WHERE order_id = #{orderId}")
    Integer updateOrderProcessWayByOrderId(OrderGainParams params);

    /**
     * Returns at most one snapshot, the newest by creation time with id breaking ties, or null. A
     * null orderStatus matches any status.
     */
    @Select("<script>SELECT * FROM tb_qiho_order_snapshot WHERE mobile = #{mobile}"
            + "<if test='orderStatus != null'> AND order_status = #{orderStatus}</if> ORDER BY gmt_create DESC, id DESC LIMIT 1</script>")
    QihoOrderSnapshotEntity queryByMobileAsNewMost(@Param("mobile") String mobile, @Param("orderStatus") String orderStatus);

    /**
     * All orders of this mobile for this item, newest id first.
     */
    @Select("SELECT * FROM tb_qiho_order_snapshot WHERE mobile = #{mobile} AND item_id = #{itemId} ORDER BY id DESC")
    List<QihoOrderSnapshotEntity> findByMobileAndItem(@Param("mobile") String mobile, @Param("itemId") Long itemId);

    /**
     * Returns null unless the order exists and also carries this mobile, so one check confirms
     * both.
     */
    @Select("SELECT * FROM tb_qiho_order_snapshot WHERE order_id = #{orderId} AND mobile = #{mobile}")
    QihoOrderSnapshotEntity findByOderIdAndMobile(@Param("orderId") String orderId, @Param("mobile") String mobile);

    /** Writes the fields given (not null) of the order. */
    @Update("<script>UPDATE tb_qiho_order_snapshot <set>gmt_modified = NOW(),"
            + "<if test='consumerName != null'>consumer_name = #{consumerName},</if>"
            + "<if test='mobile != null'>mobile = #{mobile},</if>"
            + "<if test='province != null'>province = #{province},</if>"
            + "<if test='city != null'>city = #{city},</if>"
            + "<if test='district != null'>district = #{district},</if>"
            + "<if test='address != null'>address = #{address},</if>"
            + "<if test='message != null'>message = #{message},</if>"
            + "<if test='payType != null'>pay_type = #{payType},</if>"
            + "<if test='fundStatus != null'>fund_status = #{fundStatus},</if>"
            + "<if test='orderStatus != null'>order_status = #{orderStatus},</if>"
            + "<if test='orderApprovalStatus != null'>order_approval_status = #{orderApprovalStatus},</if>"
            + "<if test='remark != null'>remark = #{remark},</if>"
            + "<if test='delivery != null'>delivery = #{delivery},</if>"
            + "<if test='logisticsStatus != null'>logistics_status = #{logisticsStatus},</if>"
            + "<if test='logisticsCode != null'>logistics_code = #{logisticsCode},</if>"
            + "<if test='logisticsName != null'>logistics_name = #{logisticsName},</if>"
            + "<if test='postId != null'>post_id = #{postId},</if>"
            + "<if test='flags != null'>flags = #{flags},</if>"
            + "</set> WHERE order_id = #{orderId}</script>")
    int updateByOrderId(QihoOrderSnapshotEntity entity);

    /** The merchant's orders of the status (every status when it is empty) created from startTime until endTime. */
    @Select("<script>SELECT COUNT(*) FROM tb_qiho_order_snapshot WHERE merchant_id = #{merchantId}"
            + "<if test='orderStatus != null and orderStatus != \"\"'> AND order_status = #{orderStatus}</if>"
            + " AND gmt_create &gt;= #{startTime} AND gmt_create &lt; #{endTime}</script>")
    int countByMerchantIdAndOrderStatusAndTime(@Param("merchantId") Long merchantId, @Param("orderStatus") String orderStatus,
            @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /** Writes the pay type and the fund status given (not null) of the order. */
    @Update("<script>UPDATE tb_qiho_order_snapshot <set>gmt_modified = NOW(),"
            + "<if test='payType != null'>pay_type = #{payType},</if>"
            + "<if test='fundStatus != null'>fund_status = #{fundStatus},</if>"
            + "</set> WHERE order_id = #{orderId}</script>")
    int updataFundInfo(QihoOrderSnapshotEntity entity);
}
