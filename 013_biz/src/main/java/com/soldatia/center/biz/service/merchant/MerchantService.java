package com.soldatia.center.biz.service.merchant;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.OpenInterfaceDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;
import com.soldatia.center.api.dto.merchant.MerchantSimpleDto;
import com.soldatia.center.api.dto.merchant.MerchantSpacialDto;
import com.soldatia.center.api.params.MerchantQueryParams;
import com.soldatia.center.api.params.OpenInterfaceQueryParams;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * 商家表 服务类
 * </p>
 *
 */
public interface MerchantService {

    /**
     * 根据ID查询
     *
     * @param id 商家的id
     * @return
     */
    MerchantDto findById(Long id);

    /**
     * 保存，如果id存在，就是更新操作，否则是插入操
     *
     * @param dto 商家信息
     * @return
     */
    Boolean saveMerchant(MerchantDto dto) throws BizException;

    /**
     * 分页查询商家信息
     *
     * @param params
     * @return
     */
    PagenationDto<MerchantDto> queryPage(MerchantQueryParams params);

    /**
     * 根据商家名称模糊查询
     * @param merchantName
     * @return
     */
    List<MerchantDto> findByName(String merchantName);

    /**
     * 根据商品id查询所属商户
     */
    MerchantDto findByItemId(Long itemId);

    /**
     * 根据商家ids查询商家信息列表
     *
     * @param merchantIds
     * @return
     */
    Map<Long, MerchantDto> findByIdList(List<Long> merchantIds);

    /**
     * 查询所有商家id、名称
     *
     * @return
     */
    List<MerchantSimpleDto> findAllIdAndNames();


    /**
     * 根据ids查询所有商家id、名称
     *
     * @param ids
     * @return
     */
    List<MerchantSimpleDto> findIdAndNamesByIds(List<Long> ids);

    /**
     * 查询所有商户(商户默认值)
     *
     * @return
     */
    List<MerchantSpacialDto> findAll();

    /**
     * 查询所有商户id、名称,写入缓存
     *
     * @return
     */
    Map<Long, String> fetchNamesWithCache();

    /**
     * 根据商户ids查询商户名称和id
     * @return
     */
    Map<Long, String> fetchNamesWithCache(Set<Long> merchantIds);

    /**
     * 分页查询open api信息
     * @param params 入参
     * @return 列表
     */
    PagenationDto<OpenInterfaceDto> openInterfacePageQuery(OpenInterfaceQueryParams params);

    /**
     * 保存open api信息
     * @param dto 入参
     * @return 是否保存成功
     */
    Boolean saveOpenInterface(OpenInterfaceDto dto);

    /**
     * 根据商户id查询open api信息
     * @param merchantId
     * @return
     */
    OpenInterfaceDto findByMerchantId(Long merchantId);

    /**
     * 根据appkey查询open api信息
     * @param appKey
     * @return
     */
    OpenInterfaceDto findByAppKey(String appKey);

    /**
     * 查询还没有open api信息的商家列表
     * @param merchantName
     * @return
     */
    List<MerchantSimpleDto> findNoOpenInterface(String merchantName);

    /**
     * 更新open api的信息
     *
     * @param dto
     * @return
     */
    Boolean updateOpenInterface(OpenInterfaceDto dto);

    /**
     * 查询已有appKey的数量
     * @return
     */
    Integer findHasAppKeyCount();

    /**
     * 根据appKey、appSecret 查询open api信息
     *
     * @param appKey
     * @param appSecret
     * @return
     */
    OpenInterfaceDto checkedAppKey(String appKey, String appSecret);


    /**
     * 更新open api中的秘钥验签
     * @param versionSign
     * @param merchantId
     * @return
     */
    boolean updateVersionSign(String versionSign, Long merchantId);
}
