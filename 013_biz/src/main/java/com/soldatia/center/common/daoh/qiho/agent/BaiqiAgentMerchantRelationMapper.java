/*
 * Links agents to merchants in tb_baiqi_agent_merchant_relation and reads those links back as
 * merchant id lists, counts and a page of merchant details. findPageByAgentId and countByAgentId
 * filter on the same agent_id, so the count is the total behind the pages. The page left-joins
 * merchant names and each merchant's top-level account of the requested type. A merchant without a
 * merchant row or such an account still appears, with those columns null, and a merchant with
 * several matching accounts appears once per account.
 */
package com.soldatia.center.common.daoh.qiho.agent;

import com.soldatia.center.api.dto.agent.AgentMerchantsDto;
import com.soldatia.center.api.params.agent.AgentMerchantPageParams;
import com.soldatia.center.common.entityd.qiho.agent.BaiqiAgentMerchantRelationEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * tb_baiqi_agent_merchant_relation: which merchants an agent has.
 */
public interface BaiqiAgentMerchantRelationMapper {

    /**
     * Returned in link order, oldest first.
     */
    @Select("SELECT merchant_id FROM tb_baiqi_agent_merchant_relation WHERE agent_id = #{agentId} ORDER BY id")
    List<Long> findMerchantIdsByAgentId(Long agentId);

    /**
     * DISTINCT collapses merchants that are linked to more than one agent.
     */
    @Select("SELECT DISTINCT merchant_id FROM tb_baiqi_agent_merchant_relation")
    List<Long> findAllMerchantIds();

    /**
     * Returns 0 when the pair is not linked yet. batchInsert itself does not check for existing
     * pairs.
     */
    @Select("SELECT COUNT(*) FROM tb_baiqi_agent_merchant_relation WHERE agent_id = #{agentId} AND merchant_id = #{merchantId}")
    int countByAgentIdAndMerchantId(@Param("agentId") Long agentId, @Param("merchantId") Long merchantId);

    /**
     * All relations go in one multi-row INSERT statement, so they succeed or fail together.
     */
    @Insert("<script>INSERT INTO tb_baiqi_agent_merchant_relation (agent_id, merchant_id, gmt_create, gmt_modified) VALUES "
            + "<foreach collection='relations' item='r' separator=','>(#{r.agentId}, #{r.merchantId}, NOW(), NOW())</foreach></script>")
    int batchInsert(@Param("relations") List<BaiqiAgentMerchantRelationEntity> relations);

    /**
     * The agent's merchants, each with its main account of merchant type (code given) if any.
     */
    @Select("<script>SELECT r.merchant_id, m.merchant_name, a.id AS account_id, a.account, a.mobile, a.state "
            + "FROM tb_baiqi_agent_merchant_relation r LEFT JOIN tb_qiho_merchant m ON m.id = r.merchant_id "
            + "LEFT JOIN tb_baiqi_account a ON a.relation_id = r.merchant_id AND a.account_type = #{accountType} "
            + "AND a.parent_id IS NULL WHERE r.agent_id = #{p.agentId} ORDER BY r.id DESC"
            + "<if test='p.max != null'> LIMIT #{p.max}</if><if test='p.offset != null'> OFFSET #{p.offset}</if></script>")
    List<AgentMerchantsDto> findPageByAgentId(@Param("p") AgentMerchantPageParams params, @Param("accountType") Integer accountType);

    /**
     * Uses the same agent filter as findPageByAgentId, without paging.
     */
    @Select("SELECT COUNT(*) FROM tb_baiqi_agent_merchant_relation WHERE agent_id = #{agentId}")
    int countByAgentId(Long agentId);
}
