/*
 * Links merchants to related objects, each link identified by a relation type and relation id. A
 * caller can look up a link with findByRelation and insert one if none exists. updateMerchant
 * later points an existing link at another merchant. findByType lists the links of one type,
 * optionally only those that have a merchant.
 */
package com.soldatia.center.common.daoh.qiho.merchant;

import java.util.List;

import com.soldatia.center.common.entityd.qiho.merchant.BaiqiMerchantLinkEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface BaiqiMerchantLinkMapper {

    @Insert("INSERT INTO tb_baiqi_merchant_link (merchant_id, relation_type, relation_id, relation_name, gmt_create, gmt_modified) "
            + "VALUES (#{merchantId}, #{relationType}, #{relationId}, #{relationName}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiMerchantLinkEntity entity);

    /**
     * Only merchant_id and gmt_modified change; a null merchantId clears the merchant, and the
     * link then drops out of findByType when linked is true.
     */
    @Update("UPDATE tb_baiqi_merchant_link SET merchant_id = #{merchantId}, gmt_modified = NOW() WHERE id = #{id}")
    int updateMerchant(@Param("id") Long id, @Param("merchantId") Long merchantId);

    /**
     * LIMIT 1 has no ORDER BY here, so if several rows share the relation, which one is returned
     * is not fixed.
     */
    @Select("SELECT * FROM tb_baiqi_merchant_link WHERE relation_type = #{relationType} AND relation_id = #{relationId} LIMIT 1")
    BaiqiMerchantLinkEntity findByRelation(@Param("relationType") Integer relationType, @Param("relationId") Long relationId);

    /**
     * relationType always applies, linked true keeps only rows with a merchant, and a non-null
     * merchantId narrows the result to that merchant. Example: (2, false, null) returns every
     * type-2 link, linked or not, ordered by id.
     */
    @Select("<script>SELECT * FROM tb_baiqi_merchant_link WHERE relation_type = #{relationType}"
            + "<if test='linked'> AND merchant_id IS NOT NULL</if><if test='merchantId != null'> AND merchant_id = #{merchantId}</if>"
            + " ORDER BY id</script>")
    List<BaiqiMerchantLinkEntity> findByType(@Param("relationType") Integer relationType, @Param("linked") boolean linked,
                                             @Param("merchantId") Long merchantId);
}
