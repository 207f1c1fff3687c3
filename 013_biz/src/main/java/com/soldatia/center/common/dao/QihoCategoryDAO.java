/*
 * Reads the category tree one level at a time by parent id.
 */
package com.soldatia.center.common.dao;

import java.util.List;

import com.soldatia.center.common.entity.item.QihoCategoryEntity;
import org.apache.ibatis.annotations.Select;

/**
 * The leading NULL keeps IN valid when the list is empty, and such a list matches no rows because
 * nothing compares equal to NULL.
 */
public interface QihoCategoryDAO {

    /** The child categories of the given parents. */
    @Select("<script>SELECT * FROM tb_qiho_category WHERE pid IN (NULL<foreach collection='list' item='id'>, #{id}</foreach>) ORDER BY id</script>")
    List<QihoCategoryEntity> findByPids(List<Long> pids);
}
