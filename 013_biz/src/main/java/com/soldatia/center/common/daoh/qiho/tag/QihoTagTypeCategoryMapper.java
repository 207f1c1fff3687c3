package com.soldatia.center.common.daoh.qiho.tag;

import java.util.List;

import com.soldatia.center.common.entityd.qiho.tag.QihoTagTypeCategoryEntity;
import org.apache.ibatis.annotations.Select;

public interface QihoTagTypeCategoryMapper {

    @Select("<script>SELECT * FROM tb_qiho_tag_type_category WHERE type_id IN (NULL<foreach collection='list' item='id'>, #{id}</foreach>) "
            + "ORDER BY id</script>")
    List<QihoTagTypeCategoryEntity> findByTypeIds(List<Long> typeIds);
}
