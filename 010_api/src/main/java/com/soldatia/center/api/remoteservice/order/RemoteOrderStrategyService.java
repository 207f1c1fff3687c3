package com.soldatia.center.api.remoteservice.order;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.OrderStrategyDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;
import com.soldatia.center.api.dto.order.StrategyMerchantItemDto;
import com.soldatia.center.api.params.OrderStrategyParams;

import java.util.List;

/**
 * The first five methods wrap their results in DubboResult, so callers must unwrap them. From
 * delMerchantStrategy onward, methods return plain values, and three of those declare BizException
 * instead. queryStrategyByPage takes paging as separate start and size arguments rather than
 * inside OrderStrategyParams. countByParam takes the same params to give the matching total.
 * deleteStrategyById needs the operator's name and id alongside the strategy id.
 */
@AdvancedFeignClient
public interface RemoteOrderStrategyService {

    /**
     * 分页查询风控策略
     *
     * @param queryParams 查询参数
     * @param start       分页起始数
     * @param size        每页记录数
     * @return 风控策略分页结果
     */
    DubboResult<PagenationDto<OrderStrategyDto>> queryStrategyByPage(OrderStrategyParams queryParams, Integer start, Integer size);


    /**
     * 根据主键Id删除风控策略
     *
     * @param id                     主键Id
     * @param operatorName           操作人姓名
     * @param operatorId             操作人Id
     * @return 删除结果：true:成功；false:失败
     */
    DubboResult<Boolean> deleteStrategyById(Long id, String operatorName, Long operatorId);

    /**
     * 更新风控策略， 更新之后, 如果还是启用的状态还要更新缓存
     *
     * @param strategy 风控策略DTO
     * @return 更新结果, true 成功， false 失败
     */
    DubboResult<Boolean> updateStrategyByParam(OrderStrategyDto strategy);

    /**
     * 插入风控策略
     *
     * @param strategy 风控策略DTO
     * @return 新插入策略后,生成的策略Id, 插入失败,返回值为0
     */
    DubboResult<Integer> insertStrategy(OrderStrategyDto strategy);

    /**
     * 根据查询条件获取记录总数
     *
     * @param queryParams 查询条件
     * @return 查询条件的记录总数
     */
    DubboResult<Integer> countByParam(OrderStrategyParams queryParams);

    /**
     * 删除某个商户与某条风控策略间的私有关系
     *
     * @param merchantId 商户id
     * @param strategyId 风控策略id
     * @return 删除成功： true
     */
    Boolean delMerchantStrategy(Long merchantId, Long strategyId);

    /**
     * 明细－通用查询接口
     *
     * @param merchantId 商户Id
     * @param itemId     商品id
     * @return 查询结果
     * @throws BizException 可能产生的异常
     */
    StrategyMerchantItemDto queryMerchantStrategyItem(Long merchantId, Long itemId) throws BizException;


    /**
     * 某风控策略绑定的商家<br>
     * 查询商户列表 带出是否是某风控策略已绑定的商户
     *
     * @param strategyId 风控策略id ，为0时表示查询全部， 所有绑定商户都将带出
     * @param merchantName 商户名称
     * @param adminUserId    用户Id
     * @throws BizException 查询失败
     */
    List<MerchantDto> findStrategyMerchantByName(Long strategyId, String merchantName, Long adminUserId) throws BizException;


    /**
     * 非自营风控策略 判断，是否是自建可限制
     *
     * @param creatorId 操作人Id
     * @return 是非自营风控策略true : 不可限制, false：可限制
     * @throws BizException 可能产生的异常
     */
    Boolean isCreatorPersonal(Long creatorId) throws BizException;

    /**
     * 更新策略的创建人，把风控的创建人 设置为 所属业务的 负责人
     */
    void updateStrategyCreator();
}
