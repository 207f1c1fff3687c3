package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.merchant.QihoMerchantEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * tb_qiho_merchant.
 */
public interface QihoMerchantDAO {

    @Select("<script>SELECT * FROM tb_qiho_merchant WHERE id IN "
            + "<foreach collection='ids' item='id' open='(' separator=',' close=')'>#{id}</foreach> ORDER BY id</script>")
    List<QihoMerchantEntity> findByIds(@Param("ids") List<Long> ids);
}
