/*
 * Stores blacklist entries, each a type, a value and an optional merchant, in tb_baiqi_black_list.
 * Entries can be listed with paging and counted through one shared filter, looked up singly, added
 * and removed.
 */
package com.soldatia.center.common.dao.blacklist;

import com.soldatia.center.api.params.blacklist.BaiqiBlackListQueryParam;
import com.soldatia.center.common.entity.blacklist.BaiqiBlackListEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface BaiqiBlackListDAO {

    /**
     * Each filter is skipped when it is null. <where> strips the leading AND when merchantId is
     * absent, and with no filters every row matches.
     */
    String WHERE = "<where><if test='merchantId != null'>merchant_id = #{merchantId}</if>"
            + "<if test='bkType != null'> AND bk_type = #{bkType}</if>"
            + "<if test='bkValue != null'> AND bk_value = #{bkValue}</if></where>";

    /**
     * Newest id first. A null offset with max set becomes OFFSET 0, and a null max returns every
     * match.
     */
    @Select("<script>SELECT * FROM tb_baiqi_black_list " + WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max} OFFSET <choose><when test='offset != null'>#{offset}</when><otherwise>0</otherwise></choose></if></script>")
    List<BaiqiBlackListEntity> findPage(BaiqiBlackListQueryParam param);

    /**
     * Uses the same WHERE as findPage, so the total agrees with its pages.
     */
    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_black_list " + WHERE + "</script>")
    int count(BaiqiBlackListQueryParam param);

    /**
     * Returns null when the id does not exist.
     */
    @Select("SELECT * FROM tb_baiqi_black_list WHERE id = #{id}")
    BaiqiBlackListEntity findById(Long id);

    /** A null merchantId is the entry for all merchants. */
    @Select("<script>SELECT * FROM tb_baiqi_black_list WHERE bk_type = #{bkType} AND bk_value = #{bkValue} AND "
            + "<choose><when test='merchantId == null'>merchant_id IS NULL</when><otherwise>merchant_id = #{merchantId}</otherwise></choose>"
            + " LIMIT 1</script>")
    BaiqiBlackListEntity findOne(@Param("merchantId") Long merchantId, @Param("bkType") String bkType, @Param("bkValue") String bkValue);

    /**
     * A null merchantId is stored as NULL, which is the all-merchant form that findOne looks up.
     * The generated key is written into entity.id.
     */
    @Insert("INSERT INTO tb_baiqi_black_list (merchant_id, bk_type, bk_value, operator, gmt_create, gmt_modified) "
            + "VALUES (#{merchantId}, #{bkType}, #{bkValue}, #{operator}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiBlackListEntity entity);

    /**
     * Deletes the row outright and returns 0 when the id does not exist.
     */
    @Delete("DELETE FROM tb_baiqi_black_list WHERE id = #{id}")
    int delete(Long id);
}
