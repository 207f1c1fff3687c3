/*
 * Links activities to coupons in tb_qiho_coupon_active: it lists the links of one activity in id
 * order, and adds or removes many links with one statement each.
 */
package com.soldatia.center.common.dao.coupon;

import com.soldatia.center.common.entity.coupon.QihoCouponActiveEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

public interface QihoCouponActiveDAO {

    @Select("SELECT * FROM tb_qiho_coupon_active WHERE active_id = #{activeId} ORDER BY id")
    List<QihoCouponActiveEntity> findByActiveId(Long activeId);

    /**
     * One multi-row INSERT, e.g. two entries give VALUES (?, ?, NOW(), NOW()), (?, ?, NOW(),
     * NOW()).
     */
    @Insert("<script>INSERT INTO tb_qiho_coupon_active (active_id, coupon_id, gmt_create, gmt_modified) VALUES "
            + "<foreach collection='list' item='e' separator=','>(#{e.activeId}, #{e.couponId}, NOW(), NOW())</foreach></script>")
    int batchInsert(List<QihoCouponActiveEntity> list);

    /**
     * Each entry becomes one (active_id AND coupon_id) pair, joined by OR, so only exact pairs are
     * removed.
     */
    @Delete("<script>DELETE FROM tb_qiho_coupon_active WHERE "
            + "<foreach collection='list' item='e' separator=' OR '>(active_id = #{e.activeId} AND coupon_id = #{e.couponId})</foreach></script>")
    int batchDelete(List<QihoCouponActiveEntity> list);
}
