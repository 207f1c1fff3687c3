/*
 * Reads region rows by id, by parent_id, or where area_num is still NULL at one level. Lookups by
 * area number or by name and level pick a single row even when several match. The two updates set
 * area_num either on one id or on every row that has a given name.
 */
package com.soldatia.center.common.daoh.qiho.region;

import com.soldatia.center.common.entityd.qiho.region.BaiqiRegionEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * tb_baiqi_region: the region tree and each region's area number.
 */
public interface BaiqiRegionMapper {

    @Select("SELECT * FROM tb_baiqi_region WHERE id = #{id}")
    BaiqiRegionEntity findById(Long id);

    @Select("SELECT * FROM tb_baiqi_region WHERE parent_id = #{parentId} ORDER BY id")
    List<BaiqiRegionEntity> findByParentId(Long parentId);

    @Update("UPDATE tb_baiqi_region SET area_num = #{areaNum} WHERE id = #{id}")
    int updateAreaNum(@Param("areaNum") int areaNum, @Param("id") long id);

    /**
     * Changes every row with that name, at any level, and returns how many rows changed.
     */
    @Update("UPDATE tb_baiqi_region SET area_num = #{areaNum} WHERE region_name = #{regionName}")
    int updateAreaNumByRegionName(@Param("regionName") String regionName, @Param("areaNum") int areaNum);

    @Select("SELECT * FROM tb_baiqi_region WHERE area_num IS NULL AND region_level = #{regionLevel} ORDER BY id")
    List<BaiqiRegionEntity> findNullAreaNum(Integer regionLevel);

    /**
     * When several regions share an area number, the row with the highest region_level is
     * returned, and the lowest id among those. Returns null when none match.
     */
    @Select("SELECT * FROM tb_baiqi_region WHERE area_num = #{areaNum} ORDER BY region_level DESC, id LIMIT 1")
    BaiqiRegionEntity findByAreaNum(Integer areaNum);

    /**
     * Among duplicate names at one level this returns the lowest id; it returns null when nothing
     * matches.
     */
    @Select("SELECT * FROM tb_baiqi_region WHERE region_name = #{regionName} AND region_level = #{regionLevel} ORDER BY id LIMIT 1")
    BaiqiRegionEntity findByNameAndLevel(@Param("regionName") String regionName, @Param("regionLevel") int regionLevel);
}
