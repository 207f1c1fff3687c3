/*
 * Keeps order strategies in tb_qiho_order_strategy with soft deletion. Every read and every update
 * filters on deleted = FALSE, so once delete sets the flag the row disappears from all these
 * methods and any further update or delete returns 0.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.api.enums.ShotOrder.StrategyType;
import com.soldatia.center.api.params.OrderStrategyParams;
import com.soldatia.center.common.entity.order.QihoOrderStrategyEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * findByQuery and countByQuery wrap their parameter under the name p, which is why the shared
 * WHERE refers to p.strategyName and similar fields.
 */
public interface QihoOrderStrategyDAO {

    /**
     * The name matches as a substring, and an empty or null name adds no filter. Each other filter
     * is skipped when its value is null.
     */
    String QUERY_WHERE = " WHERE deleted = FALSE"
            + "<if test='p.strategyName != null and p.strategyName != \"\"'> AND strategy_name LIKE CONCAT('%', #{p.strategyName}, '%')</if>"
            + "<if test='p.strategyType != null'> AND strategy_type = #{p.strategyType}</if>"
            + "<if test='p.handlerName != null'> AND handler_name = #{p.handlerName}</if>"
            + "<if test='p.useType != null'> AND use_type = #{p.useType}</if>"
            + "<if test='p.status != null'> AND status = #{p.status}</if>";

    /**
     * A new row starts undeleted, with updator set to the creator. The generated key is written
     * into entity.id.
     */
    @Insert("INSERT INTO tb_qiho_order_strategy (strategy_name, strategy_type, handler_name, strategy_rule, use_type, status, "
            + "deleted, creator, updator, gmt_create, gmt_modified) VALUES (#{strategyName}, #{strategyType}, #{handlerName}, "
            + "#{strategyRule}, #{useType}, #{status}, FALSE, #{creator}, #{creator}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoOrderStrategyEntity entity);

    /**
     * Returns null both for a missing id and for a deleted row.
     */
    @Select("SELECT * FROM tb_qiho_order_strategy WHERE id = #{id} AND deleted = FALSE")
    QihoOrderStrategyEntity findById(Long id);

    /**
     * offset and max are plain ints, so every call is paged, with the newest id first; offset 20
     * with max 10 returns matches 21 to 30.
     */
    @Select("<script>SELECT * FROM tb_qiho_order_strategy" + QUERY_WHERE
            + " ORDER BY id DESC LIMIT #{max} OFFSET #{offset}</script>")
    List<QihoOrderStrategyEntity> findByQuery(@Param("p") OrderStrategyParams params, @Param("offset") int offset,
            @Param("max") int max);

    /**
     * Uses the same WHERE as findByQuery, so the total agrees with the pages.
     */
    @Select("<script>SELECT COUNT(*) FROM tb_qiho_order_strategy" + QUERY_WHERE + "</script>")
    int countByQuery(@Param("p") OrderStrategyParams params);

    /**
     * Returns the undeleted strategies of one type and status, oldest id first.
     */
    @Select("SELECT * FROM tb_qiho_order_strategy WHERE strategy_type = #{strategyType} AND status = #{status} "
            + "AND deleted = FALSE ORDER BY id")
    List<QihoOrderStrategyEntity> findByTypeAndStatus(@Param("strategyType") StrategyType strategyType,
            @Param("status") Integer status);

    /**
     * Only non-null fields are written, so a field cannot be cleared to NULL here. gmt_modified
     * always gets set, which keeps the SET clause valid even when every field is null.
     */
    @Update("<script>UPDATE tb_qiho_order_strategy SET gmt_modified = NOW()"
            + "<if test='strategyName != null'>, strategy_name = #{strategyName}</if>"
            + "<if test='handlerName != null'>, handler_name = #{handlerName}</if>"
            + "<if test='strategyRule != null'>, strategy_rule = #{strategyRule}</if>"
            + "<if test='useType != null'>, use_type = #{useType}</if>"
            + "<if test='status != null'>, status = #{status}</if>"
            + "<if test='updator != null'>, updator = #{updator}</if>"
            + " WHERE id = #{id} AND deleted = FALSE</script>")
    int update(QihoOrderStrategyEntity entity);

    /**
     * A second delete of the same id returns 0, because the row no longer matches deleted = FALSE.
     */
    @Update("UPDATE tb_qiho_order_strategy SET deleted = TRUE, updator = #{updator}, gmt_modified = NOW() "
            + "WHERE id = #{id} AND deleted = FALSE")
    int delete(@Param("id") Long id, @Param("updator") String updator);
}
