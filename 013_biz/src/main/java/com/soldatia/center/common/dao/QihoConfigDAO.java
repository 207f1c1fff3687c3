/*
 * Looks up a named configuration row, taking the newest by id when a name repeats, or null when
 * none.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.QihoConfigEntity;
import org.apache.ibatis.annotations.Select;

public interface QihoConfigDAO {

    @Select("SELECT * FROM tb_qiho_config WHERE config_name = #{name} ORDER BY id DESC LIMIT 1")
    QihoConfigEntity findConfigByName(String name);
}
