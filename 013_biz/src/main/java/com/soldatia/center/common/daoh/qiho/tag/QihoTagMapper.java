/*
 * Loads only the id and type_id of tags, so every other field of each QihoTagEntity stays unset.
 * Because of the leading NULL, an empty id list returns no rows.
 */
package com.soldatia.center.common.daoh.qiho.tag;

import java.util.List;

import com.soldatia.center.common.entityd.qiho.tag.QihoTagEntity;
import org.apache.ibatis.annotations.Select;

public interface QihoTagMapper {

    @Select("<script>SELECT id, type_id FROM tb_qiho_tag WHERE id IN (NULL<foreach collection='list' item='id'>, #{id}</foreach>)</script>")
    List<QihoTagEntity> findIdAndTypeId(List<Long> ids);
}
