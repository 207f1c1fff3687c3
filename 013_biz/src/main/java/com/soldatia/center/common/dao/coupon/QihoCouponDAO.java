/*
 * Stores coupon templates in tb_qiho_coupon: name, value, use condition type and condition, and an
 * absolute use time. findByQuery and countByQuery share WHERE, so a page and its total agree. The
 * other methods fetch one or many by id, insert, update and hard delete.
 */
package com.soldatia.center.common.dao.coupon;

import com.soldatia.center.api.params.CouponQueryParams;
import com.soldatia.center.common.entity.coupon.QihoCouponEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoCouponDAO {

    /**
     * couponName matches anywhere in the name and employConditType must match exactly; unset
     * fields add no condition.
     */
    String WHERE = "<where><if test='couponName != null'>coupon_name LIKE CONCAT('%', #{couponName}, '%')</if>"
            + "<if test='employConditType != null'> AND employ_condit_type = #{employConditType}</if></where>";

    @Select("SELECT * FROM tb_qiho_coupon WHERE id = #{couponId}")
    QihoCouponEntity findByCouponId(Long couponId);

    /**
     * Results come in id order, not the order of couponIds, and unknown ids are simply absent, so
     * callers must match results by id.
     */
    @Select("<script>SELECT * FROM tb_qiho_coupon WHERE id IN "
            + "<foreach collection='list' item='id' open='(' separator=',' close=')'>#{id}</foreach> ORDER BY id</script>")
    List<QihoCouponEntity> batchFindCouponByIds(List<Long> couponIds);

    @Select("<script>SELECT * FROM tb_qiho_coupon " + WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max} OFFSET <choose><when test='offset != null'>#{offset}</when><otherwise>0</otherwise></choose></if></script>")
    List<QihoCouponEntity> findByQuery(CouponQueryParams params);

    @Select("<script>SELECT COUNT(*) FROM tb_qiho_coupon " + WHERE + "</script>")
    Integer countByQuery(CouponQueryParams params);

    @Insert("INSERT INTO tb_qiho_coupon (coupon_name, coupon_value, employ_condit_type, employ_condit, absolute_employ_time, "
            + "gmt_create, gmt_modified) VALUES (#{couponName}, #{couponValue}, #{employConditType}, #{employCondit}, "
            + "#{absoluteEmployTime}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoCouponEntity entity);

    /**
     * Every column is overwritten, so null fields in the entity clear the stored values.
     */
    @Update("UPDATE tb_qiho_coupon SET coupon_name = #{couponName}, coupon_value = #{couponValue}, "
            + "employ_condit_type = #{employConditType}, employ_condit = #{employCondit}, "
            + "absolute_employ_time = #{absoluteEmployTime}, gmt_modified = NOW() WHERE id = #{id}")
    int update(QihoCouponEntity entity);

    @Delete("DELETE FROM tb_qiho_coupon WHERE id = #{couponId}")
    int delete(Long couponId);
}
