/*
 * Records per-day consumption figures for Tuia adverts and sums them per merchant. insert writes
 * one snapshot row per advert, plan and belong date. sumByMerchant reads those rows back through
 * tb_baiqi_merchant_link, which ties a merchant to advert ids by relation_type and relation_id.
 */
package com.soldatia.center.common.daoh.qiho.advert;

import java.util.Date;
import java.util.List;

import com.soldatia.center.api.dto.merchant.MerchantAdvertDto;
import com.soldatia.center.common.entityd.qiho.advert.BaiqiTuiaAdvertConsumeEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * sumByMerchant joins each consumption row to the link rows whose relation_id equals its advert_id
 * and whose relation_type is the one given. It keeps the merchant's rows with belong_date inside
 * both bounds, inclusive, and groups them by merchant and advert. For example, rows of 10 and 15
 * for one advert on two dates in range give consume_total 25. MAX(advert_name) picks a single name
 * per group when the stored name differs between dates.
 */
public interface BaiqiTuiaAdvertConsumeMapper {

    /**
     * gmt_create is set by the database, while belongDate is taken from the entity as given.
     */
    @Insert("INSERT INTO tb_baiqi_tuia_advert_consume (advert_id, advert_name, plan_id, plan_name, state, budget_perday, "
            + "consume_total, exposure_count, click_count, belong_date, gmt_create) VALUES (#{advertId}, #{advertName}, "
            + "#{planId}, #{planName}, #{state}, #{budgetPerday}, #{consumeTotal}, #{exposureCount}, #{clickCount}, "
            + "#{belongDate}, NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiTuiaAdvertConsumeEntity entity);

    /** Per advert linked to the merchant: its consumption summed over the belong dates in the range. */
    @Select("SELECT l.merchant_id, c.advert_id, MAX(c.advert_name) AS advert_name, SUM(c.consume_total) AS consume_total "
            + "FROM tb_baiqi_tuia_advert_consume c JOIN tb_baiqi_merchant_link l ON l.relation_type = #{relationType} "
            + "AND l.relation_id = c.advert_id WHERE l.merchant_id = #{merchantId} AND c.belong_date >= #{startTime} "
            + "AND c.belong_date <= #{endTime} GROUP BY l.merchant_id, c.advert_id ORDER BY c.advert_id")
    List<MerchantAdvertDto> sumByMerchant(@Param("relationType") Integer relationType, @Param("merchantId") Long merchantId,
                                          @Param("startTime") Date startTime, @Param("endTime") Date endTime);
}
