/*
 * Keeps Tuia plans and their binding to items. Plans arrive unbound through batchInsert, and
 * findUnbindByAdvertId lists the ones still without an item. bindItem attaches an item by plan id,
 * and countBound and findBound page over the bound plans only.
 */
package com.soldatia.center.common.daoh.qiho.advert;

import java.util.List;

import com.soldatia.center.api.params.advert.ItemPlanQueryParams;
import com.soldatia.center.common.entityd.qiho.advert.BaiqiTuiaPlanEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface BaiqiTuiaPlanMapper {

    /**
     * Shared by countBound and findBound, so the count matches the page. The leading item_id IS
     * NOT NULL keeps unbound plans out of both, and itemId and advertId narrow the result further
     * only when set.
     */
    String BOUND_WHERE = "WHERE item_id IS NOT NULL<if test='itemId != null'> AND item_id = #{itemId}</if>"
            + "<if test='advertId != null'> AND advert_id = #{advertId}</if>";

    /**
     * item_id is not in the column list, so new rows take that column's default.
     */
    @Insert("<script>INSERT INTO tb_baiqi_tuia_plan (plan_id, plan_name, advert_id, advert_name, gmt_create, gmt_modified) VALUES "
            + "<foreach collection='list' item='e' separator=','>(#{e.planId}, #{e.planName}, #{e.advertId}, #{e.advertName}, NOW(), NOW())"
            + "</foreach></script>")
    int batchInsert(@Param("list") List<BaiqiTuiaPlanEntity> list);

    @Select("SELECT * FROM tb_baiqi_tuia_plan")
    List<BaiqiTuiaPlanEntity> findAll();

    @Select("SELECT * FROM tb_baiqi_tuia_plan WHERE plan_id = #{planId} LIMIT 1")
    BaiqiTuiaPlanEntity findByPlanId(Long planId);

    /**
     * Returned oldest first, by id.
     */
    @Select("SELECT * FROM tb_baiqi_tuia_plan WHERE advert_id = #{advertId} AND item_id IS NULL ORDER BY id")
    List<BaiqiTuiaPlanEntity> findUnbindByAdvertId(Long advertId);

    /**
     * Matches by plan_id rather than by row id, and overwrites any item already bound.
     */
    @Update("UPDATE tb_baiqi_tuia_plan SET item_id = #{itemId}, gmt_modified = NOW() WHERE plan_id = #{planId}")
    int bindItem(@Param("planId") Long planId, @Param("itemId") Long itemId);

    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_tuia_plan " + BOUND_WHERE + "</script>")
    int countBound(ItemPlanQueryParams params);

    /**
     * As in the other paged queries, offset counts only when max is set.
     */
    @Select("<script>SELECT * FROM tb_baiqi_tuia_plan " + BOUND_WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if></script>")
    List<BaiqiTuiaPlanEntity> findBound(ItemPlanQueryParams params);
}
