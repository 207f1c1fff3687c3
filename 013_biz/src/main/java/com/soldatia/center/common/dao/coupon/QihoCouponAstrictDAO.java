/*
 * Holds coupon restriction rules in astrict_rule, keyed by coupon_id in tb_qiho_coupon_astrict.
 * Rows are read by id, by one coupon or by a list of coupons, and written by insert and update.
 */
package com.soldatia.center.common.dao.coupon;

import com.soldatia.center.common.entity.coupon.QihoCouponAstrictEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoCouponAstrictDAO {

    @Select("SELECT * FROM tb_qiho_coupon_astrict WHERE id = #{id}")
    QihoCouponAstrictEntity selectByPrimaryKey(Long id);

    /**
     * If a coupon has several rows, the one with the lowest id wins; null when there is none.
     */
    @Select("SELECT * FROM tb_qiho_coupon_astrict WHERE coupon_id = #{couponId} ORDER BY id LIMIT 1")
    QihoCouponAstrictEntity findByCouponId(Long couponId);

    /**
     * MyBatis names a bare List argument list; results come in id order, not in the order of
     * couponIds.
     */
    @Select("<script>SELECT * FROM tb_qiho_coupon_astrict WHERE coupon_id IN "
            + "<foreach collection='list' item='id' open='(' separator=',' close=')'>#{id}</foreach> ORDER BY id</script>")
    List<QihoCouponAstrictEntity> batchFindByCouponIds(List<Long> couponIds);

    @Insert("INSERT INTO tb_qiho_coupon_astrict (coupon_id, astrict_rule, gmt_create, gmt_modified) "
            + "VALUES (#{couponId}, #{astrictRule}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoCouponAstrictEntity entity);

    @Update("UPDATE tb_qiho_coupon_astrict SET coupon_id = #{couponId}, astrict_rule = #{astrictRule}, gmt_modified = NOW() "
            + "WHERE id = #{id}")
    int update(QihoCouponAstrictEntity entity);
}
