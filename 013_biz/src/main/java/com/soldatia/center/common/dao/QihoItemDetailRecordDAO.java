package com.soldatia.center.common.dao;

import com.soldatia.center.common.entityd.qiho.QihoItemDetailRecordEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;

public interface QihoItemDetailRecordDAO {

    @Insert("INSERT INTO tb_qiho_item_detail_record (item_id, detail, source_type, source_id, gmt_create, gmt_modified) "
            + "VALUES (#{itemId}, #{detail}, #{sourceType}, #{sourceId}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoItemDetailRecordEntity entity);
}
