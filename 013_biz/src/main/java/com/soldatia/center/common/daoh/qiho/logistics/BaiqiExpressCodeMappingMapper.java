/*
 * Maps logistics companies to the codes an express platform uses for them. The mappings are stored
 * per express_platform in tb_baiqi_express_code_mapping and linked to tb_baiqi_logistics by
 * logistics_id.
 */
package com.soldatia.center.common.daoh.qiho.logistics;

import com.soldatia.center.common.entityd.qiho.logistics.BaiqiExpressCodeMappingEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * findByBaiqiLogisticsCode joins on logistics_id to go from our own logistics code to the
 * platform's row, taking the lowest mapping id when several match.
 */
public interface BaiqiExpressCodeMappingMapper {

    /**
     * Returns the codes already stored for one platform, duplicates included.
     */
    @Select("SELECT logistics_code FROM tb_baiqi_express_code_mapping WHERE express_platform = #{expressPlatform}")
    List<String> findExistCodeByCompany(String expressPlatform);

    /**
     * All rows go in one multi-row INSERT statement.
     */
    @Insert("<script>INSERT INTO tb_baiqi_express_code_mapping (logistics_id, logistics_code, logistics_name, express_platform, gmt_create) VALUES "
            + "<foreach collection='list' item='e' separator=','>(#{e.logisticsId}, #{e.logisticsCode}, #{e.logisticsName}, #{e.expressPlatform}, NOW())</foreach></script>")
    int ExpressCodeBatchInsert(@Param("list") List<BaiqiExpressCodeMappingEntity> list);

    /** The platform's mapping of our company with the code baiqiLogisticsCode. */
    @Select("SELECT m.* FROM tb_baiqi_express_code_mapping m JOIN tb_baiqi_logistics l ON l.id = m.logistics_id "
            + "WHERE l.logistics_code = #{baiqiLogisticsCode} AND m.express_platform = #{expressPlatform} ORDER BY m.id LIMIT 1")
    BaiqiExpressCodeMappingEntity findByBaiqiLogisticsCode(@Param("baiqiLogisticsCode") String baiqiLogisticsCode,
            @Param("expressPlatform") String expressPlatform);
}
