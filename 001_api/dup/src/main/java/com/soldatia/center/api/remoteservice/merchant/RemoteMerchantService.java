package com.soldatia.center.api.remoteservice.merchant;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.OpenInterfaceDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.SimpleIdAndNameDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;
import com.soldatia.center.api.dto.merchant.MerchantSimpleDto;
import com.soldatia.center.api.dto.merchant.MerchantSpacialDto;
import com.soldatia.center.api.enums.merchant.BaiqiMerchantLinkTypeEnum;
import com.soldatia.center.api.params.MerchantQueryParams;
import com.soldatia.center.api.params.OpenInterfaceQueryParams;

import java.util.List;

/**
 * Remote client for merchants and their open interface appKeys. Most methods take merchant ids as
 * Long, but checkedAppKey takes the merchant id as a String, so callers convert before calling.
 * findByMerchantId returns the OpenInterfaceDto appKey record, not a MerchantDto.
 * findRelationIdByMerchantIdAndRelationType sends an enum, so both sides need the same
 * BaiqiMerchantLinkTypeEnum constants. Boxed Boolean results throw NullPointerException if a null
 * is unboxed.
 */
@AdvancedFeignClient
public interface RemoteMerchantService {

    /**
     * Looks up by merchant id; findByItemId resolves the merchant from an item id instead.
     */
    MerchantDto findById(Long id);

    /**
     * 保存商家信息
     *
     * @param merchantDto
     * @return
     */
    Boolean saveMerchant(MerchantDto merchantDto) throws BizException;

    /**
     * 查询所有商家
     *
     * @param queryParams
     * @return
     */
    PagenationDto<MerchantDto> querypage(MerchantQueryParams queryParams);

    /**
     * 根据名称模糊查询商家
     *
     * @param name
     * @return
     */
    List<MerchantDto> findListByName(String name);


    /**
     * 根据商品id查询商家
     *
     * @param id
     * @return
     */
    MerchantDto findByItemId(Long id);

    /**
     * 缓存使用
     *
     * @return
     */
    List<SimpleIdAndNameDto> findAllMerchantSimple();

    /**
     * 查询所有商家id和名称
     *
     * @return
     */
    List<SimpleIdAndNameDto> findAllIdAndNames();

    /**
     * 查询所有特殊
     *
     * @return
     */
    List<MerchantSpacialDto> findAll();

    /**
     * 根据商家id和 关联类型获取商家关联id
     *
     * @param merchantId
     * @param relationType
     * @return
     */
    Long findRelationIdByMerchantIdAndRelationType(Long merchantId,
                                                   BaiqiMerchantLinkTypeEnum relationType);

    /**
     * 查询订单待发货list
     *
     * @param merchantId
     * @return
     */
    List<String> findUndelivery(Long merchantId);

    /**
     * 查询开放平台接口appKey信息
     * @param queryParams
     * @return
     */
    PagenationDto<OpenInterfaceDto> openInterfacePageQuery(OpenInterfaceQueryParams queryParams);

    /**
     * 新增开放平台appkey
     * @param openInterfaceDto
     * @return
     */
    Boolean saveOpenInterface(OpenInterfaceDto openInterfaceDto);

    /**
     * 编辑开放平台appkey
     * @param openInterfaceDto
     * @return
     */
    Boolean updateOpenInterface(OpenInterfaceDto openInterfaceDto);

    /**
     * 根据id查询开放平台appkey信息
     * @param id
     * @return
     */
    OpenInterfaceDto findByMerchantId(Long id);

    /**
     * 根据appKey查找商家
     * @param appKey
     * @return
     */
    OpenInterfaceDto findByAppKey(String appKey);

    /**
     * 查询未配置appKey的商家
     * @param keyword
     * @return
     */
    List<MerchantSimpleDto> findNoOpenInterface(String keyword);

    /**
        新配置appKey
     */
    Boolean initOpenInterface(OpenInterfaceDto openInterfaceDto);

    /**
     * 获取已经配置appKey的商家数
     * @return
     */
    Integer findHasAppKeyCount();

    /**
     * 验证 merchantId 和 密钥是否正确
     * @param merchantId
     * @param sign
     * @return
     */
    OpenInterfaceDto checkedAppKey(String merchantId,
                                   String sign);

    /**
     * 根据merchantId更新vs
     * @return
     */
    boolean updateVersionSign(String versionSign,
                              Long merchantId);

}
