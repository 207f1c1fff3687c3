package com.soldatia.center.api.remoteservice.logistics;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.logistics.LogisticsStatusDto;
import com.soldatia.center.api.params.logitics.ExpressBirdReturnParam;

import java.util.List;
import java.util.Map;

/**
 * Remote client contract; signatures and parameter types must stay in step with the providing
 * service.
 */
@AdvancedFeignClient
public interface RemoteExpressBackendService {

    /**
     * status : ← alias: 快递鸟状态
     * checkState : ← 状态 【0在途、1揽收、2疑难、3签收、4退签、5派送、6退回】
     * ename : CHINAOTHERS ←物流公司编码 alias: 物流公司
     * logisticCode : ← 物流单号 alias:
     * traces :
     * → 轨迹
     * [
     * {
     * action : 0, ← 状态
     * aceeptTime : 2017-02-05 13:18:10, ← 时间
     * acceptStation : ← 轨迹描述
     * } ,
     * {
     * .......
     * }
     * ]
     * 处理返回
     *
     * @return
     */
    ExpressBirdReturnParam dealExpressStatus(List<LogisticsStatusDto> statusDto);

    boolean checkExpressSign(String expressNo, String sign);


    /**
     * Raw Map, so the compiler checks no key names or value types; caller and server must agree on
     * them.
     */
    boolean fixExpressSign(Map fixParams);

    /**
     * @param fixParams
     * {
            "fromDate":"格式：yyyy-MM-dd HH:mm:ss",
            "endDate":"格式：yyyy-MM-dd HH:mm:ss",
            "traceType":"快递鸟：0 EXPRESS100永远都是 3",
            "express_flag":"快递鸟：0 EXPRESS100永远都是 2",
            "delete":"true 删除重复的记录，false 不删除"
     }
     */
    void FixAllExpress(Map fixParams);

    /**
     * Also an untyped Map, so callers must send the keys the server reads.
     */
    void backStatus(Map statusDto);

    /**
     * Boxed Boolean: unboxing a null result throws NullPointerException.
     */
    Boolean repairExpress100();

    Boolean repairExpressBird();

}
