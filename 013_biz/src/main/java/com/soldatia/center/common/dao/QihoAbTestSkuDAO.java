/*
 * MyBatis mapper for tb_qiho_ab_test_sku rows holding an item id, a metadata key and SKU info. It
 * inserts, updates and deletes by id, and runs count and paged queries that share one dynamic
 * WHERE fragment. The database sets the timestamps with NOW().
 */
package com.soldatia.center.common.dao;

import java.util.List;

import com.soldatia.center.api.params.TestMetadataQueryParam;
import com.soldatia.center.common.entity.QihoAbTestSkuEntity;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoAbTestSkuDAO {

    /**
     * LIMIT is added only when max is set, and OFFSET only inside it, so an offset without max is
     * ignored. With max 20 and offset 40 the query ends in LIMIT 20 OFFSET 40.
     */
    String PAGE = "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if>";

    /**
     * The where tag drops a leading AND, so metadataKey alone still gives valid SQL. With both
     * values null, no filter is applied.
     */
    String QUERY_WHERE = "<where><if test='itemId != null'>item_id = #{itemId}</if>"
            + "<if test='metadataKey != null'> AND metadata_key = #{metadataKey}</if></where>";

    /**
     * useGeneratedKeys writes the new row's id back into the entity's id.
     */
    @Insert("INSERT INTO tb_qiho_ab_test_sku (item_id, metadata_key, sku_info, gmt_create, gmt_modified) "
            + "VALUES (#{itemId}, #{metadataKey}, #{skuInfo}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoAbTestSkuEntity entity);

    /**
     * Writes every column, so a null field in the entity becomes a null in the row.
     */
    @Update("UPDATE tb_qiho_ab_test_sku SET item_id = #{itemId}, metadata_key = #{metadataKey}, sku_info = #{skuInfo}, "
            + "gmt_modified = NOW() WHERE id = #{id}")
    int update(QihoAbTestSkuEntity entity);

    @Select("SELECT * FROM tb_qiho_ab_test_sku WHERE id = #{id}")
    QihoAbTestSkuEntity findById(Long id);

    @Select("<script>SELECT COUNT(*) FROM tb_qiho_ab_test_sku " + QUERY_WHERE + "</script>")
    int countByQuery(TestMetadataQueryParam param);

    @Select("<script>SELECT * FROM tb_qiho_ab_test_sku " + QUERY_WHERE
            + " ORDER BY id DESC" + PAGE + "</script>")
    List<QihoAbTestSkuEntity> findByQuery(TestMetadataQueryParam param);

    @Delete("DELETE FROM tb_qiho_ab_test_sku WHERE id = #{id}")
    int delete(Long id);
}
