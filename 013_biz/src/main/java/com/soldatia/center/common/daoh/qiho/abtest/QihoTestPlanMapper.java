/*
 * Stores A/B test plans in tb_qiho_test_plan with soft deletion. insert, update and selectById,
 * and countByQuery and selectByQuery through their shared QUERY_WHERE, treat deleted = TRUE rows
 * as gone. updateStatus and delete match by id alone.
 */
package com.soldatia.center.common.daoh.qiho.abtest;

import java.util.List;

import com.soldatia.center.api.params.TestPlanQueryParam;
import com.soldatia.center.common.entityd.qiho.abtest.QihoTestPlanEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoTestPlanMapper {

    String PAGE = "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if>";

    /**
     * Starts with a fixed WHERE deleted = FALSE, so each optional filter can always be prefixed
     * with AND.
     */
    String QUERY_WHERE = "WHERE deleted = FALSE<if test='itemId != null'> AND item_id = #{itemId}</if>"
            + "<if test='planStatus != null'> AND plan_status = #{planStatus}</if>";

    @Insert("INSERT INTO tb_qiho_test_plan (item_id, plan_code, plan_name, plan_status, plan_detail, updator, deleted, "
            + "gmt_create, gmt_modified) VALUES (#{itemId}, #{planCode}, #{planName}, #{planStatus}, #{planDetail}, "
            + "#{updator}, FALSE, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoTestPlanEntity entity);

    /**
     * plan_code is not in the SET list, so it keeps its inserted value; deleted rows are not
     * matched and the call returns 0.
     */
    @Update("UPDATE tb_qiho_test_plan SET item_id = #{itemId}, plan_name = #{planName}, plan_status = #{planStatus}, "
            + "plan_detail = #{planDetail}, updator = #{updator}, gmt_modified = NOW() WHERE id = #{id} AND deleted = FALSE")
    int update(QihoTestPlanEntity entity);

    @Select("SELECT * FROM tb_qiho_test_plan WHERE id = #{id} AND deleted = FALSE")
    QihoTestPlanEntity selectById(Long id);

    @Select("<script>SELECT COUNT(*) FROM tb_qiho_test_plan " + QUERY_WHERE + "</script>")
    int countByQuery(TestPlanQueryParam param);

    @Select("<script>SELECT * FROM tb_qiho_test_plan " + QUERY_WHERE
            + " ORDER BY id DESC" + PAGE + "</script>")
    List<QihoTestPlanEntity> selectByQuery(TestPlanQueryParam param);

    /**
     * Matches by id only, so it also changes the status of a soft-deleted plan.
     */
    @Update("UPDATE tb_qiho_test_plan SET plan_status = #{planStatus}, updator = #{updator}, gmt_modified = NOW() "
            + "WHERE id = #{id}")
    int updateStatus(@Param("id") Long id, @Param("planStatus") String planStatus, @Param("updator") String updator);

    /**
     * Only sets the flag and updator; the row stays, but selectById no longer returns it.
     */
    @Update("UPDATE tb_qiho_test_plan SET deleted = TRUE, updator = #{updator}, gmt_modified = NOW() WHERE id = #{id}")
    int delete(@Param("id") Long id, @Param("updator") String updator);
}
