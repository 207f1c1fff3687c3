/*
 * Maps the express platform's carrier codes to internal logistics records in
 * tb_express100_logistics. findExistCodes returns every stored code, so a sync can pass only new
 * ones to batchInsert. The two find methods resolve a carrier from either side's code and take the
 * lowest id when several rows match.
 */
package com.soldatia.center.common.daoh.qiho.logistics;

import com.soldatia.center.common.entityd.qiho.logistics.Express100LogisticsEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface Express100LogisticsMapper {

    @Select("SELECT logistics_code FROM tb_express100_logistics")
    List<String> findExistCodes();

    /**
     * Builds one multi-row INSERT; the list needs at least one entity, since an empty list leaves
     * no VALUES tuple.
     */
    @Insert("<script>INSERT INTO tb_express100_logistics (baiqi_logistics_id, logistics_code, logistics_name, gmt_create) VALUES "
            + "<foreach collection='list' item='e' separator=','>(#{e.baiqiLogisticsId}, #{e.logisticsCode}, #{e.logisticsName}, NOW())</foreach></script>")
    int batchInsert(@Param("list") List<Express100LogisticsEntity> list);

    /** By KuaiDi100's code (e.g. "yuantong"). */
    @Select("SELECT * FROM tb_express100_logistics WHERE logistics_code = #{code} ORDER BY id LIMIT 1")
    Express100LogisticsEntity findByCode(String code);

    /** By our company's code (e.g. "YTO"). */
    @Select("SELECT e.* FROM tb_express100_logistics e JOIN tb_baiqi_logistics l ON l.id = e.baiqi_logistics_id "
            + "WHERE l.logistics_code = #{baiqiLogisticsCode} ORDER BY e.id LIMIT 1")
    Express100LogisticsEntity findByBaiqiLogisticsCode(String baiqiLogisticsCode);
}
