/*
 * Reads one row of tb_qiho_template by its code.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.QihoTemplateEntity;

import org.apache.ibatis.annotations.Select;

public interface QihoTemplateDAO {

    /**
     * Returns null when no template has this code.
     */
    @Select("SELECT * FROM tb_qiho_template WHERE code = #{code}")
    QihoTemplateEntity findByCode(String code);
}
