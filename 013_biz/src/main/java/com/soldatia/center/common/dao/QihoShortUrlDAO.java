/*
 * Inserts short-to-long URL pairs into tb_qiho_short_url.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.QihoShortUrlEntity;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;

public interface QihoShortUrlDAO {

    /**
     * Each call adds a row, and the generated key is written into entity.id.
     */
    @Insert("INSERT INTO tb_qiho_short_url (short_url, long_url, gmt_create, gmt_modified) VALUES (#{shortUrl}, #{longUrl}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoShortUrlEntity entity);
}
