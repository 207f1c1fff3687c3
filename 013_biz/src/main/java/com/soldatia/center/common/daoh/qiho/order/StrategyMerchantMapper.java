/*
 * Associates merchants with strategies, keyed by the pair of strategy id and merchant id. Rows are
 * added one at a time, checked with find, and removed singly or for a whole strategy.
 */
package com.soldatia.center.common.daoh.qiho.order;

import com.soldatia.center.common.entityd.qiho.order.StrategyMerchantEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface StrategyMerchantMapper {

    /**
     * No generated key is requested, so entity.id stays unset after the insert.
     */
    @Insert("INSERT INTO tb_baiqi_strategy_merchant (strategy_id, merchant_id, merchant_name, gmt_create, gmt_modified) "
            + "VALUES (#{strategyId}, #{merchantId}, #{merchantName}, NOW(), NOW())")
    int insert(StrategyMerchantEntity entity);

    /**
     * Maps to a single row, so MyBatis raises an error if the pair is stored more than once.
     */
    @Select("SELECT * FROM tb_baiqi_strategy_merchant WHERE merchant_id = #{merchantId} AND strategy_id = #{strategyId}")
    StrategyMerchantEntity find(@Param("merchantId") Long merchantId, @Param("strategyId") Long strategyId);

    @Select("SELECT * FROM tb_baiqi_strategy_merchant WHERE strategy_id = #{strategyId} ORDER BY id")
    List<StrategyMerchantEntity> findByStrategyId(Long strategyId);

    @Delete("DELETE FROM tb_baiqi_strategy_merchant WHERE merchant_id = #{merchantId} AND strategy_id = #{strategyId}")
    int delete(@Param("merchantId") Long merchantId, @Param("strategyId") Long strategyId);

    @Delete("DELETE FROM tb_baiqi_strategy_merchant WHERE strategy_id = #{strategyId}")
    int deleteByStrategyId(Long strategyId);
}
