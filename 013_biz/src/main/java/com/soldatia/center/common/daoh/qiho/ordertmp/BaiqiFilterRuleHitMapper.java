/*
 * Records which filter rules an order hit, one row per hit with the rule code and rule text. The
 * hits are read back for one order or for many orders at once, in insertion order.
 */
package com.soldatia.center.common.daoh.qiho.ordertmp;

import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiFilterRuleHitEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;

public interface BaiqiFilterRuleHitMapper {

    @Insert("INSERT INTO tb_baiqi_filter_rule_hit (order_id, rule_code, rule, gmt_create) "
            + "VALUES (#{orderId}, #{ruleCode}, #{rule}, NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiFilterRuleHitEntity entity);

    @Select("SELECT * FROM tb_baiqi_filter_rule_hit WHERE order_id = #{orderId} ORDER BY id")
    List<BaiqiFilterRuleHitEntity> findByOrderId(String orderId);

    /**
     * orderIds needs at least one id; rows of all the given orders come back in one list ordered
     * by id.
     */
    @Select("<script>SELECT * FROM tb_baiqi_filter_rule_hit WHERE order_id IN "
            + "<foreach collection='list' item='id' open='(' separator=',' close=')'>#{id}</foreach> ORDER BY id</script>")
    List<BaiqiFilterRuleHitEntity> findByOrderIds(List<String> orderIds);
}
