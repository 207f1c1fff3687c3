/*
 * Wraps the address DAO, copying entities to DTOs with BeanUtils. Input that lacks a user id, or
 * an address id where one address is changed, is answered with false or null before any query.
 * Default handling rests on switchDefault, which is called after the insert or update so the row
 * is already there. Create, update and alterDefault each run in one transaction, so the write and
 * the switch are committed together.
 */
package com.soldatia.center.biz.service.impl.area;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.area.AddressDto;
import com.soldatia.center.biz.service.area.AddressService;
import com.soldatia.center.common.dao.QihoAddressDAO;
import com.soldatia.center.common.entity.area.QihoAddressEntity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * A user's delivery addresses. A user's first address becomes the default one, and an address
 * made default takes that from the others. Every change names both the address id and its user.
 */
@Service
public class AddressServiceImpl implements AddressService {

    @Resource
    private QihoAddressDAO qihoAddressDAO;

    @Override
    public List<AddressDto> findByUserId(Long memberId) {
        // A null member answers an empty list without a query.
        if (memberId == null) {
            return new ArrayList<>();
        }
        return BeanUtils.copyList(qihoAddressDAO.findByUserId(memberId), AddressDto.class);
    }

    @Override
    @Transactional
    public Boolean createAddress(AddressDto addressDto) {
        if (addressDto == null || addressDto.getUserId() == null) {
            return false;
        }
        QihoAddressEntity entity = BeanUtils.copy(addressDto, QihoAddressEntity.class);
        // Any id on the DTO is dropped, so a create never targets an existing row. The id that
        // switchDefault uses below is read back from the entity after the insert.
        entity.setId(null);
        // The check runs before the insert, so the new row is not counted. For later addresses, a
        // null isDefault counts as false.
        boolean first = qihoAddressDAO.findByUserId(addressDto.getUserId()).isEmpty();
        entity.setIsDefault(first || Boolean.TRUE.equals(addressDto.getIsDefault()));
        qihoAddressDAO.insert(entity);
        // switchDefault runs only for a default address. It runs after the insert, so the new
        // row's id exists.
        if (entity.getIsDefault()) {
            qihoAddressDAO.switchDefault(entity.getId(), entity.getUserId());
        }
        return true;
    }

    @Override
    public Boolean deleteAddress(AddressDto addressDto) {
        if (!hasKeys(addressDto)) {
            return false;
        }
        // The delete matches both the id and the user id, so an address id that belongs to another
        // user deletes nothing and returns false.
        return qihoAddressDAO.delete(addressDto.getId(), addressDto.getUserId()) > 0;
    }

    @Override
    @Transactional
    public Boolean alterDefault(AddressDto addressDto) {
        // The ownership lookup comes first, so an address that is not this user's returns false
        // and never reaches switchDefault.
        if (!hasKeys(addressDto) || qihoAddressDAO.findByIdAndUserId(addressDto.getId(), addressDto.getUserId()) == null) {
            return false;
        }
        return qihoAddressDAO.switchDefault(addressDto.getId(), addressDto.getUserId()) > 0;
    }

    /**
     * An address set as default takes that from the others; unsetting it leaves the user without one.
     */
    @Override
    @Transactional
    public Boolean updateAddress(AddressDto addressDto) {
        if (!hasKeys(addressDto)) {
            return false;
        }
        // When nothing is updated, the method returns false and skips the default switch.
        if (qihoAddressDAO.update(BeanUtils.copy(addressDto, QihoAddressEntity.class)) == 0) {
            return false;
        }
        // Only true triggers the switch. A null isDefault changes no other address.
        if (Boolean.TRUE.equals(addressDto.getIsDefault())) {
            qihoAddressDAO.switchDefault(addressDto.getId(), addressDto.getUserId());
        }
        return true;
    }

    @Override
    public AddressDto findById(Long addressId) {
        return addressId == null ? null : BeanUtils.copy(qihoAddressDAO.findById(addressId), AddressDto.class);
    }

    /**
     * The default address, or the newest when the user has none.
     */
    @Override
    public AddressDto findByDefaultOrNew(Long memberId) {
        // Relies on the row order of findByUserId: the first row is returned as is. A user with no
        // addresses, or a null id, gets null.
        List<AddressDto> addresses = findByUserId(memberId);
        return addresses.isEmpty() ? null : addresses.get(0);
    }

    @Override
    public AddressDto findByIdAndUserId(AddressDto dto) {
        if (!hasKeys(dto)) {
            return null;
        }
        return BeanUtils.copy(qihoAddressDAO.findByIdAndUserId(dto.getId(), dto.getUserId()), AddressDto.class);
    }

    /**
     * The guard shared by the methods that act on a single address: the DTO, its id and its user
     * id must all be present.
     */
    private static boolean hasKeys(AddressDto dto) {
        return dto != null && dto.getId() != null && dto.getUserId() != null;
    }
}
