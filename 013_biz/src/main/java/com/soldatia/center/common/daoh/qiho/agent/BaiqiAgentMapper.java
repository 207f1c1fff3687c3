/*
 * Reads and writes agents in tb_baiqi_agent by id, by name, and by the merchants linked to them
 * through tb_baiqi_agent_merchant_relation. findPage and countPage build their filter from the
 * same PAGE_WHERE, so the total agrees with the pages for the same agentName.
 */
package com.soldatia.center.common.daoh.qiho.agent;

import com.soldatia.center.api.params.agent.AgentPageParam;
import com.soldatia.center.common.entityd.qiho.agent.BaiqiAgentEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * tb_baiqi_agent.
 */
public interface BaiqiAgentMapper {

    /**
     * A null or empty agentName drops the condition and the where clause with it, so every agent
     * matches. Otherwise the name is matched as a substring.
     */
    String PAGE_WHERE = "<where><if test='agentName != null and agentName != \"\"'>"
            + "agent_name LIKE CONCAT('%', #{agentName}, '%')</if></where>";

    @Select("SELECT * FROM tb_baiqi_agent WHERE id = #{id}")
    BaiqiAgentEntity findById(Long id);

    /**
     * Rows come back in database order, not in the order of the ids.
     */
    @Select("<script>SELECT * FROM tb_baiqi_agent WHERE id IN "
            + "<foreach collection='ids' item='id' open='(' separator=',' close=')'>#{id}</foreach></script>")
    List<BaiqiAgentEntity> findByIds(@Param("ids") List<Long> ids);

    @Select("SELECT * FROM tb_baiqi_agent ORDER BY id")
    List<BaiqiAgentEntity> findAll();

    /**
     * Unlike PAGE_WHERE there is no empty check here. An empty name gives the pattern '%%', which
     * matches every non-null name.
     */
    @Select("SELECT * FROM tb_baiqi_agent WHERE agent_name LIKE CONCAT('%', #{agentName}, '%') ORDER BY id")
    List<BaiqiAgentEntity> listByAgentName(String agentName);

    /**
     * Exact match; when names are duplicated, the lowest id is returned.
     */
    @Select("SELECT * FROM tb_baiqi_agent WHERE agent_name = #{agentName} ORDER BY id LIMIT 1")
    BaiqiAgentEntity findByAgentName(String agentName);

    /**
     * The agent whose merchants include the merchant.
     */
    @Select("SELECT a.* FROM tb_baiqi_agent a JOIN tb_baiqi_agent_merchant_relation r ON r.agent_id = a.id "
            + "WHERE r.merchant_id = #{merchantId} ORDER BY r.id LIMIT 1")
    BaiqiAgentEntity findByMerchantId(Long merchantId);

    /**
     * LIMIT and OFFSET are added independently here, each only when its value is set.
     */
    @Select("<script>SELECT * FROM tb_baiqi_agent " + PAGE_WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max}</if><if test='offset != null'> OFFSET #{offset}</if></script>")
    List<BaiqiAgentEntity> findPage(AgentPageParam param);

    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_agent " + PAGE_WHERE + "</script>")
    int countPage(AgentPageParam param);

    @Insert("INSERT INTO tb_baiqi_agent (agent_name, gmt_create, gmt_modified) VALUES (#{agentName}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiAgentEntity entity);

    /**
     * agentName is written as given, null included.
     */
    @Update("UPDATE tb_baiqi_agent SET agent_name = #{agentName}, gmt_modified = NOW() WHERE id = #{id}")
    int update(BaiqiAgentEntity entity);
}
