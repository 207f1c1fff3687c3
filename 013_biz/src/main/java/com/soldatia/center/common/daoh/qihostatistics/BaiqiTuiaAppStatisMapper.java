/*
 * Reads statistics rows for a set of app ids, ordered by id. The leading NULL in the IN list makes
 * an empty id list return no rows.
 */
package com.soldatia.center.common.daoh.qihostatistics;

import java.util.List;

import com.soldatia.center.common.entityd.qihostatistics.BaiqiTuiaAppStatisEntity;
import org.apache.ibatis.annotations.Select;

public interface BaiqiTuiaAppStatisMapper {

    @Select("<script>SELECT * FROM tb_baiqi_tuia_app_statis WHERE app_id IN (NULL<foreach collection='list' item='id'>, #{id}</foreach>)"
            + " ORDER BY id</script>")
    List<BaiqiTuiaAppStatisEntity> listMediaByAppIds(List<Long> appIds);
}
