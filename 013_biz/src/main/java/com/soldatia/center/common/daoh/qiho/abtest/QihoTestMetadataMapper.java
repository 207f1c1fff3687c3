/*
 * Stores A/B test metadata in tb_qiho_test_metadata, each row holding an item, a type, a key, a
 * value and a skin type. countByQuery and selectByQuery share QUERY_WHERE, so a page and its total
 * agree. deleteSkin removes SKIN-type rows by value and skin type, while the other methods work by
 * id or by item and type.
 */
package com.soldatia.center.common.daoh.qiho.abtest;

import java.util.List;

import com.soldatia.center.api.params.TestMetadataQueryParam;
import com.soldatia.center.common.entityd.qiho.abtest.QihoTestMetadataEntity;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoTestMetadataMapper {

    /**
     * LIMIT is added only when max is set, and OFFSET only inside it when offset is also set, e.g.
     * max 10 and offset 20 give LIMIT 10 OFFSET 20.
     */
    String PAGE = "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if>";

    /**
     * <where> removes the leading AND, so metadataKey alone filters only on the key; with both
     * unset, every row matches.
     */
    String QUERY_WHERE = "<where><if test='itemId != null'>item_id = #{itemId}</if>"
            + "<if test='metadataKey != null'> AND metadata_key = #{metadataKey}</if></where>";

    @Insert("INSERT INTO tb_qiho_test_metadata (item_id, metadata_type, metadata_key, metadata_value, skin_type, "
            + "gmt_create, gmt_modified) VALUES (#{itemId}, #{metadataType}, #{metadataKey}, #{metadataValue}, "
            + "#{skinType}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoTestMetadataEntity entity);

    @Update("UPDATE tb_qiho_test_metadata SET item_id = #{itemId}, metadata_type = #{metadataType}, "
            + "metadata_key = #{metadataKey}, metadata_value = #{metadataValue}, skin_type = #{skinType}, "
            + "gmt_modified = NOW() WHERE id = #{id}")
    int update(QihoTestMetadataEntity entity);

    @Select("SELECT * FROM tb_qiho_test_metadata WHERE id = #{id}")
    QihoTestMetadataEntity selectById(Long id);

    @Select("SELECT * FROM tb_qiho_test_metadata WHERE item_id = #{itemId} AND metadata_type = #{type} ORDER BY id")
    List<QihoTestMetadataEntity> selectListByTypeAndItemId(@Param("itemId") Long itemId, @Param("type") String type);

    @Select("<script>SELECT COUNT(*) FROM tb_qiho_test_metadata " + QUERY_WHERE + "</script>")
    int countByQuery(TestMetadataQueryParam param);

    @Select("<script>SELECT * FROM tb_qiho_test_metadata " + QUERY_WHERE
            + " ORDER BY id DESC" + PAGE + "</script>")
    List<QihoTestMetadataEntity> selectByQuery(TestMetadataQueryParam param);

    @Delete("DELETE FROM tb_qiho_test_metadata WHERE id = #{id}")
    int delete(Long id);

    /**
     * The metadata_type literal 'SKIN' is fixed, so only skin rows can be removed; usedFor is
     * matched against skin_type.
     */
    @Delete("DELETE FROM tb_qiho_test_metadata WHERE metadata_type = 'SKIN' AND metadata_value = #{skinId} "
            + "AND skin_type = #{usedFor}")
    int deleteSkin(@Param("skinId") String skinId, @Param("usedFor") int usedFor);
}
