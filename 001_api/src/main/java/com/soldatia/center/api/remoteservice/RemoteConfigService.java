/*
 * Remote contract for config values keyed by name, plus a value lookup keyed by PayTypeEnum; reads
 * return either the raw value as a String or, through fetchConfigByName, a whole ConfigDto. Four
 * methods wrap their result in DubboResult and the other two do not, so callers must unwrap each
 * result in its own way.
 */
package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.ConfigDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.params.ConfigParams;

/**
 * 远程Config远程调用接口
 */
@AdvancedFeignClient
public interface RemoteConfigService {

    /**
     * 查询config
     *
     * @param name config name
     * @return
     */
    DubboResult<String> findByName(String name);

    /**
     * 保存config
     *
     * @param configParams
     * @return
     */
    DubboResult<Integer> saveConfig(ConfigParams configParams);

    /**
     * 修改config
     *
     * @param configParams
     * @return
     */
    DubboResult<Integer> updateByName(ConfigParams configParams);


    /**
     * 查询config接口：支付方式
     *
     * @return
     */
    DubboResult<String> findValueByPayType(PayTypeEnum type);


    /**
     * Returns ResultDto instead of DubboResult, unlike saveConfig and updateByName, which take the
     * same ConfigParams.
     */
    ResultDto<Boolean> insertOrUpdateConfig(ConfigParams configParams);

    /**
     * 通过key获得config数据
     *
     * @param key
     * @return
     */
    ConfigDto fetchConfigByName(String key);


}
