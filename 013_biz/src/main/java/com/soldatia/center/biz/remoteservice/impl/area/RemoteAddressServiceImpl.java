/*
 * Serves user addresses over remote calls. Each method passes its arguments straight to
 * AddressService and returns that service's result unchanged, with no validation, exception
 * handling or conversion here. Null checks, ownership rules and default-address handling therefore
 * all live in AddressService.
 */
package com.soldatia.center.biz.remoteservice.impl.area;

import com.soldatia.center.api.dto.area.AddressDto;
import com.soldatia.center.api.remoteservice.area.RemoteAddressService;
import com.soldatia.center.biz.service.area.AddressService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteAddressServiceImpl implements RemoteAddressService {
    @Autowired
    private AddressService addressService;

    @Override
    public AddressDto findById(Long addressId) {
        return addressService.findById(addressId);
    }

    @Override
    public Boolean createAddress(AddressDto addressDto) {
        return addressService.createAddress(addressDto);
    }

    @Override
    public List<AddressDto> findByUserId(Long userId) {
        return addressService.findByUserId(userId);
    }

    @Override
    public Boolean deleteAddress(AddressDto addressDto) {
        return addressService.deleteAddress(addressDto);
    }

    @Override
    public Boolean alterDefault(AddressDto addressDto) {
        // The Boolean comes back exactly as the service built it, so a null from the service
        // reaches the caller as null.
        return addressService.alterDefault(addressDto);
    }

    @Override
    public Boolean updateAddress(AddressDto addressDto) {
        return addressService.updateAddress(addressDto);
    }

    @Override
    public AddressDto findByDefaultOrNew(Long uid) {
        return addressService.findByDefaultOrNew(uid);
    }

    /**
     * This method takes the whole AddressDto rather than separate ids, and AddressService decides
     * which of its fields to read.
     */
    @Override
    public AddressDto findByIdAndUserId(AddressDto addressDto) {
        return addressService.findByIdAndUserId(addressDto);
    }
}
