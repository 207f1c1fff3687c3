/*
 * Looks up one open-interface record by type and related id, taking the lowest id when several
 * match and returning null when none do.
 */
package com.soldatia.center.common.daoh.qiho.merchant;

import com.soldatia.center.common.entityd.qiho.merchant.BaiqiOpenInterfaceEntity;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * tb_baiqi_open_interface: the open interfaces of merchants and agents.
 */
public interface BaiqiOpenInterfaceMapper {

    @Select("SELECT * FROM tb_baiqi_open_interface WHERE type = #{type} AND relation_id = #{relationId} ORDER BY id LIMIT 1")
    BaiqiOpenInterfaceEntity findByTypeAndRelationId(@Param("type") Integer type, @Param("relationId") Long relationId);
}
