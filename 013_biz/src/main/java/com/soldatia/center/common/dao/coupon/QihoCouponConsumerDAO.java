/*
 * Records coupons issued to users in tb_qiho_coupon_consumer, one row per coupon, with a copy of
 * the coupon's name, value, use condition and rule. COLUMNS, VALUES and BATCH_VALUES keep single
 * and batch inserts on the same column order. The three queries share WHERE and add their own
 * conditions.
 */
package com.soldatia.center.common.dao.coupon;

import com.soldatia.center.api.params.CouponConsumerQuery;
import com.soldatia.center.api.params.CouponConsumerQueryParams;
import com.soldatia.center.common.entity.coupon.QihoCouponConsumerEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;

public interface QihoCouponConsumerDAO {

    /**
     * Column order must match VALUES and BATCH_VALUES position by position, so a column added here
     * needs a value in both.
     */
    String COLUMNS = "mobile, active_id, coupon_id, coupon_name, coupon_value, employ_condit_type, employ_condit, coupon_status, "
            + "start_time, expire_time, employ_time, order_id, astrict_rule, gmt_create, gmt_modified";

    String VALUES = "#{mobile}, #{activeId}, #{couponId}, #{couponName}, #{couponValue}, #{employConditType}, #{employCondit}, "
            + "#{couponStatus}, #{startTime}, #{expireTime}, #{employTime}, #{orderId}, #{astrictRule}, NOW(), NOW()";

    String BATCH_VALUES = "#{e.mobile}, #{e.activeId}, #{e.couponId}, #{e.couponName}, #{e.couponValue}, #{e.employConditType}, "
            + "#{e.employCondit}, #{e.couponStatus}, #{e.startTime}, #{e.expireTime}, #{e.employTime}, #{e.orderId}, #{e.astrictRule}, "
            + "NOW(), NOW()";

    /**
     * The <where> element is left open: each query appends its own conditions and closes it, so
     * the filter set differs per query while <where> still strips a leading AND.
     */
    String WHERE = "<where><if test='mobile != null'>mobile = #{mobile}</if>"
            + "<if test='couponId != null'> AND coupon_id = #{couponId}</if>"
            + "<if test='couponStatus != null'> AND coupon_status = #{couponStatus}</if>";

    @Insert("INSERT INTO tb_qiho_coupon_consumer (" + COLUMNS + ") VALUES (" + VALUES + ")")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    Integer insert(QihoCouponConsumerEntity entity);

    @Insert("<script>INSERT INTO tb_qiho_coupon_consumer (" + COLUMNS + ") VALUES <foreach collection='list' item='e' separator=','>("
            + BATCH_VALUES + ")</foreach></script>")
    int batchInsert(List<QihoCouponConsumerEntity> list);

    /**
     * With nowTime set, only coupons valid at that moment are returned, start inclusive and expiry
     * exclusive; there is no paging, and the oldest come first.
     */
    @Select("<script>SELECT * FROM tb_qiho_coupon_consumer " + WHERE
            + "<if test='nowTime != null'> AND start_time &lt;= #{nowTime} AND expire_time &gt; #{nowTime}</if></where> ORDER BY id</script>")
    List<QihoCouponConsumerEntity> findByQuery(CouponConsumerQuery query);

    @Select("<script>SELECT COUNT(*) FROM tb_qiho_coupon_consumer " + WHERE
            + "<if test='activeId != null'> AND active_id = #{activeId}</if></where></script>")
    Integer countCouponConsumerByQuery(CouponConsumerQueryParams params);

    /**
     * Uses the same filter as countCouponConsumerByQuery, newest first, paged when max is set,
     * with offset defaulting to 0.
     */
    @Select("<script>SELECT * FROM tb_qiho_coupon_consumer " + WHERE
            + "<if test='activeId != null'> AND active_id = #{activeId}</if></where> ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max} OFFSET <choose><when test='offset != null'>#{offset}</when><otherwise>0</otherwise></choose></if></script>")
    List<QihoCouponConsumerEntity> findCouponConsumerByQuery(CouponConsumerQueryParams params);

    @Select("SELECT * FROM tb_qiho_coupon_consumer WHERE order_id = #{orderId} ORDER BY id")
    List<QihoCouponConsumerEntity> listByOrderId(String orderId);
}
