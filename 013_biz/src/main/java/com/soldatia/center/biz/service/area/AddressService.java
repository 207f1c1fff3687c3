/*
 * Declares a member's address operations: list, create, update, delete, change the default, and
 * fetch one by ID, by ID with user, or the default-or-newest.
 */
package com.soldatia.center.biz.service.area;

import com.soldatia.center.api.dto.area.AddressDto;

import java.util.List;

public interface AddressService {

    List<AddressDto> findByUserId(Long memberId);

    Boolean createAddress(AddressDto addressDto);

    Boolean deleteAddress(AddressDto addressDto);

    Boolean alterDefault(AddressDto addressDto);

    Boolean updateAddress(AddressDto addressDto);

    AddressDto findById(Long addressId);

    AddressDto findByDefaultOrNew(Long memberId);

    AddressDto findByIdAndUserId(AddressDto dto);
}
