package com.soldatia.center.api.remoteservice.area;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.area.AddressDto;

import java.util.List;

/**
 * Delivery addresses per user. Delete, default change and update take the whole AddressDto, and
 * findByIdAndUserId reads both its id and its user id. Lists and default lookups take the user id
 * alone.
 */
@AdvancedFeignClient
public interface RemoteAddressService {

    /**
     * 根据id查询地址
     * @param id
     * @return
     */
    AddressDto findById(Long id);

    /**
     * 新增收货地址
     * @param addressDto
     * @return
     */
    Boolean createAddress(AddressDto addressDto);

    /**
     * 用户收货地址
     * @param userId
     * @return
     */
    List<AddressDto> findByUserId(Long userId);

    /**
     * 删除收货地址
     * @param addressDto
     * @return
     */
    Boolean deleteAddress(AddressDto addressDto);

    /**
     * 设为默认地址
     * @param addressDto
     * @return
     */
    Boolean alterDefault(AddressDto addressDto);

    /**
     * 编辑收货地址
     * @param addressDto
     * @return
     */
    Boolean updateAddress(AddressDto addressDto);

    /**
     * 查询默认地址
     * @param userId
     * @return
     */
    AddressDto findByDefaultOrNew(Long userId);

    /**
     * 查询当前用户的地址
     * @param addressDto
     * @return
     */
    AddressDto findByIdAndUserId(AddressDto addressDto);
}
