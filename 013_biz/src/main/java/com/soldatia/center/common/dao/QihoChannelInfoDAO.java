package com.soldatia.center.common.dao;

import java.util.List;
import java.util.Map;

import com.soldatia.center.common.entity.order.QihoChannelInfoEntity;
import org.apache.ibatis.annotations.Select;

public interface QihoChannelInfoDAO {

    /** The orders made from startTime to endTime, of the apps in appIdList when it is given. */
    @Select("<script>SELECT * FROM tb_qiho_channel_info WHERE gmt_create &gt;= #{startTime} AND gmt_create &lt;= #{endTime}"
            + "<if test='appIdList != null'> AND app_id IN (NULL<foreach collection='appIdList' item='id'>, #{id}</foreach>)</if>"
            + " ORDER BY id</script>")
    List<QihoChannelInfoEntity> findByAppIdList(Map<String, Object> params);
}
