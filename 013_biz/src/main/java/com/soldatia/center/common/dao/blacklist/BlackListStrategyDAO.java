/*
 * MyBatis mapper for the per-merchant blacklist strategy rows in tb_baiqi_black_list_strategy:
 * list, fetch by id, insert, update and hard delete, each as one annotated SQL statement. Inserts
 * stamp both timestamps with NOW() and write the generated key back into the entity's id; updates
 * refresh only gmt_modified.
 */
package com.soldatia.center.common.dao.blacklist;

import com.soldatia.center.common.entity.blacklist.BlackListStrategyEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface BlackListStrategyDAO {

    /**
     * Rows come back in id order, so the merchant's oldest strategy is first; an unknown merchant
     * yields an empty list.
     */
    @Select("SELECT * FROM tb_baiqi_black_list_strategy WHERE merchant_id = #{merchantId} ORDER BY id")
    List<BlackListStrategyEntity> listByMerchantId(Long merchantId);

    @Select("SELECT * FROM tb_baiqi_black_list_strategy WHERE id = #{id}")
    BlackListStrategyEntity findById(Long id);

    @Insert("INSERT INTO tb_baiqi_black_list_strategy (merchant_id, address_keyword, mobile, operator, gmt_create, gmt_modified) "
            + "VALUES (#{merchantId}, #{addressKeyword}, #{mobile}, #{operator}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BlackListStrategyEntity entity);

    @Update("UPDATE tb_baiqi_black_list_strategy SET address_keyword = #{addressKeyword}, mobile = #{mobile}, "
            + "operator = #{operator}, gmt_modified = NOW() WHERE id = #{id}")
    int update(BlackListStrategyEntity entity);

    @Delete("DELETE FROM tb_baiqi_black_list_strategy WHERE id = #{id}")
    int delete(Long id);
}
