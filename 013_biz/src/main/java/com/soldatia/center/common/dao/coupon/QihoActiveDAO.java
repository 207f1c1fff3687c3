/*
 * Stores coupon activities in tb_qiho_active with a name, a rule and a start and end time.
 * findByQuery and countByQuery share WHERE, so a page and its total agree. findAbleActiveByRule
 * picks the activity in force now, and the rest fetch, insert, update or hard delete by id.
 */
package com.soldatia.center.common.dao.coupon;

import com.soldatia.center.api.params.ActiveQueryParams;
import com.soldatia.center.common.entity.coupon.QihoActiveEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoActiveDAO {

    /**
     * activeName matches anywhere in the name and activeRule must be equal; <where> drops the
     * leading AND when only the rule is set.
     */
    String WHERE = "<where><if test='activeName != null'>active_name LIKE CONCAT('%', #{activeName}, '%')</if>"
            + "<if test='activeRule != null'> AND active_rule = #{activeRule}</if></where>";

    @Select("SELECT * FROM tb_qiho_active WHERE id = #{activeId}")
    QihoActiveEntity findByActiveId(Long activeId);

    /**
     * max switches paging on, and a missing offset means 0.
     */
    @Select("<script>SELECT * FROM tb_qiho_active " + WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max} OFFSET <choose><when test='offset != null'>#{offset}</when><otherwise>0</otherwise></choose></if></script>")
    List<QihoActiveEntity> findByQuery(ActiveQueryParams params);

    @Select("<script>SELECT COUNT(*) FROM tb_qiho_active " + WHERE + "</script>")
    Integer countByQuery(ActiveQueryParams params);

    /** The latest activity of the rule that runs now. */
    @Select("SELECT * FROM tb_qiho_active WHERE active_rule = #{activeRule} AND start_time <= NOW() AND end_time > NOW() "
            + "ORDER BY id DESC LIMIT 1")
    QihoActiveEntity findAbleActiveByRule(String activeRule);

    /**
     * start_time and end_time are stored as given; findAbleActiveByRule treats the window as start
     * inclusive and end exclusive, so an activity ending at 12:00 is no longer found at 12:00.
     */
    @Insert("INSERT INTO tb_qiho_active (active_name, active_rule, start_time, end_time, gmt_create, gmt_modified) "
            + "VALUES (#{activeName}, #{activeRule}, #{startTime}, #{endTime}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoActiveEntity entity);

    @Update("UPDATE tb_qiho_active SET active_name = #{activeName}, active_rule = #{activeRule}, start_time = #{startTime}, "
            + "end_time = #{endTime}, gmt_modified = NOW() WHERE id = #{id}")
    int update(QihoActiveEntity entity);

    @Delete("DELETE FROM tb_qiho_active WHERE id = #{activeId}")
    int delete(Long activeId);
}
