/*
 * Maps the waybill rows of tb_qiho_logistics_order through MyBatis annotations. A row is inserted
 * with express_flag and trace_type at 0, which is the state queryNeedToPostOrder scans for.
 * updateTrace later sets those two columns by waybill number and company code, and that takes the
 * rows out of the scan. Status changes arrive keyed either by waybill and company code or by order
 * and waybill. findByParams and deleteRepeat serve range-based repair work: deleteRepeat keeps the
 * lowest id of each (order_id, post_id) pair over the whole table, so with ids 5 and 9 for one
 * pair, 9 goes when it falls in the range and 5 stays.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Paging in queryNeedToPostOrder is keyset paging, with pageNum ignored: a call with minId 0 and
 * pageSize 100 that returns ids up to 250 is followed by a call with minId 250. Rows whose post_id
 * is empty or NULL never match the post_id <> '' test, so they are never returned.
 */
public interface QihoLogisticsOrderDAO {

    /**
     * Both timestamps come from the database clock. express_flag and trace_type start at 0, so the
     * row joins the tracking scan once it has a post_id. After the insert, MyBatis writes the
     * generated key into entity.id.
     */
    @Insert("INSERT INTO tb_qiho_logistics_order (order_id, post_id, logistics_code, logistics_name, logistics_status, "
            + "gmt_create, gmt_modified, logistics_id, erp_id, order_status, consumer_name, mobile, province, item_id, item_name, "
            + "item_no, sku_no, express_flag, trace_type) VALUES (#{orderId}, #{postId}, #{logisticsCode}, #{logisticsName}, "
            + "#{logisticsStatus}, NOW(), NOW(), #{logisticsId}, #{erpId}, #{orderStatus}, #{consumerName}, #{mobile}, #{province}, "
            + "#{itemId}, #{itemName}, #{itemNo}, #{skuNo}, 0, 0)")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(LogisticsOrderEntity entity);

    /**
     * An empty orderIds list leaves the IN clause without values, which is not valid SQL, so
     * callers must pass at least one id. Rows come back in id order, not in list order, and ids
     * with no row are simply absent.
     */
    @Select("<script>SELECT * FROM tb_qiho_logistics_order WHERE order_id IN "
            + "<foreach collection='orderIds' item='id' open='(' separator=',' close=')'>#{id}</foreach> ORDER BY id</script>")
    List<LogisticsOrderEntity> findByOrderIds(@Param("orderIds") List<String> orderIds);

    /**
     * Returns null when no row has this id.
     */
    @Select("SELECT * FROM tb_qiho_logistics_order WHERE id = #{id}")
    LogisticsOrderEntity findById(Long id);

    /**
     * Several rows can share an erp_id; only the one with the lowest id is returned, or null when
     * none exists.
     */
    @Select("SELECT * FROM tb_qiho_logistics_order WHERE erp_id = #{erpId} ORDER BY id LIMIT 1")
    LogisticsOrderEntity findByErpId(String erpId);

    /** A new waybill of the ERP order's shipment. */
    @Update("UPDATE tb_qiho_logistics_order SET post_id = #{postId}, logistics_code = #{logisticsCode}, "
            + "logistics_name = #{logisticsName}, gmt_modified = NOW() WHERE erp_id = #{erpId}")
    int updateByErpId(LogisticsOrderEntity entity);

    /**
     * The orders, after minId, whose waybill is due for tracking: not traced by KuaiDi100 nor given
     * to the express bird yet. pageNum is not used: paging goes by minId.
     */
    @Select("SELECT o.* FROM tb_qiho_logistics_order o WHERE o.id > #{minId} AND o.express_flag = 0 AND o.post_id <> '' "
            + "AND NOT EXISTS (SELECT 1 FROM tb_baiqi_logistics_subscribe s WHERE s.post_id = o.post_id) ORDER BY o.id LIMIT #{pageSize}")
    List<LogisticsOrderEntity> queryNeedToPostOrder(@Param("pageNum") int pageNum, @Param("pageSize") int pageSize,
            @Param("minId") long minId);

    /**
     * Changes every row with this waybill number and company code and returns how many it changed,
     * so 0 means no such waybill. Any expressFlag other than 0 removes those rows from
     * queryNeedToPostOrder.
     */
    @Update("UPDATE tb_qiho_logistics_order SET express_flag = #{expressFlag}, trace_type = #{traceType}, gmt_modified = NOW() "
            + "WHERE post_id = #{postId} AND logistics_code = #{logisticsCode}")
    int updateTrace(@Param("postId") String postId, @Param("logisticsCode") String logisticsCode,
            @Param("expressFlag") int expressFlag, @Param("traceType") int traceType);

    /** The state of the waybill of the company. */
    @Update("UPDATE tb_qiho_logistics_order SET logistics_status = #{logisticsStatus}, order_status = #{orderStatus}, "
            + "gmt_modified = NOW() WHERE post_id = #{postId} AND logistics_code = #{logisticsCode}")
    int updateByPostIdAndCode(LogisticsOrderEntity entity);

    /** The state of the order's waybill. */
    @Update("UPDATE tb_qiho_logistics_order SET logistics_status = #{logisticsStatus}, order_status = #{orderStatus}, "
            + "gmt_modified = NOW() WHERE order_id = #{orderId} AND post_id = #{postId}")
    int updateStatus(LogisticsOrderEntity entity);

    /** By the keys of a repair (RemoteExpressBackendService FixAllExpress); a key left out is no filter. */
    @Select("<script>SELECT * FROM tb_qiho_logistics_order<where>"
            + "<if test='fromDate != null'>gmt_create &gt;= #{fromDate}</if><if test='endDate != null'> AND gmt_create &lt; #{endDate}</if>"
            + "<if test='traceType != null'> AND trace_type = #{traceType}</if><if test='express_flag != null'> AND express_flag = #{express_flag}</if>"
            + "</where> ORDER BY id</script>")
    List<LogisticsOrderEntity> findByParams(Map param);

    /** The repeated rows of an order's waybill created in the time; the oldest stays. */
    @Delete("DELETE FROM tb_qiho_logistics_order WHERE gmt_create >= #{from} AND gmt_create < #{end} AND id NOT IN "
            + "(SELECT t.id FROM (SELECT MIN(id) AS id FROM tb_qiho_logistics_order GROUP BY order_id, post_id) t)")
    int deleteRepeat(@Param("from") Date from, @Param("end") Date end);
}
