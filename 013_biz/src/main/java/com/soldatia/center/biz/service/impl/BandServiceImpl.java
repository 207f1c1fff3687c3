/*
 * Stores bands through QihoBandDAO and copies them between entities and DTOs with BeanUtils. A
 * band's payload is its place in the display order. saveBand adds a new band after the highest
 * payload, sortBand rewrites payloads from a list of ids, and changeBandShowEnable flips whether
 * the band shows. An update or flip of an unknown id raises QihoException.
 */
package com.soldatia.center.biz.service.impl;

import java.util.List;

import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.BandDto;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.api.params.BandParams;
import com.soldatia.center.biz.service.BandService;
import com.soldatia.center.common.dao.QihoBandDAO;
import com.soldatia.center.common.entity.QihoBandEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BandServiceImpl implements BandService {

    @Autowired
    private QihoBandDAO qihoBandDAO;

    @Override
    public List<BandDto> findAllBand() {
        // Every stored band is copied, in the order findAll returns them, with no filter on
        // showEnable.
        return BeanUtils.copyList(qihoBandDAO.findAll(), BandDto.class);
    }

    /**
     * A new band shows at once and goes last in the order; an existing one keeps both.
     */
    @Override
    public void saveBand(BandParams bandParams) {
        QihoBandEntity entity = BeanUtils.copy(bandParams, QihoBandEntity.class);
        if (entity.getId() == null) {
            entity.setShowEnable(true);
            // next ends one above the highest non-null payload, or stays 0 when no band has one:
            // payloads 0, 3 and null give 4.
            int next = 0;
            for (QihoBandEntity band : qihoBandDAO.findAll()) {
                if (band.getPayload() != null && band.getPayload() >= next) {
                    next = band.getPayload() + 1;
                }
            }
            entity.setPayload(next);
            qihoBandDAO.insert(entity);
        } else if (qihoBandDAO.update(entity) == 0) {
            // An update that touches no row means no band has that id, so the caller gets
            // QihoException instead of a silent no-op.
            throw new QihoException("品牌不存在");
        }
    }

    /**
     * Flips whether the band shows, and returns the new value.
     */
    @Override
    public Boolean changeBandShowEnable(Long id) {
        QihoBandEntity entity = qihoBandDAO.findById(id);
        if (entity == null) {
            throw new QihoException("品牌不存在");
        }
        // A null showEnable counts as hidden, so the first flip of such a band makes it shown and
        // returns true.
        boolean showEnable = !Boolean.TRUE.equals(entity.getShowEnable());
        qihoBandDAO.updateShowEnable(id, showEnable);
        return showEnable;
    }

    /**
     * Each id takes its place in the list as its payload; returns the number of bands moved.
     */
    @Override
    @Transactional
    public Integer sortBand(List<Long> ids) {
        int moved = 0;
        // Index i becomes the payload, so ids [7, 3] give band 7 payload 0 and band 3 payload 1;
        // the transaction commits or rolls back all the updates together.
        for (int i = 0; i < ids.size(); i++) {
            moved += qihoBandDAO.updatePayload(ids.get(i), i);
        }
        return moved;
    }

    @Override
    public Integer deleteBand(Long id) {
        return qihoBandDAO.delete(id);
    }
}
