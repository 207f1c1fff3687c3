// Stand-in for the Elasticsearch index of the order snapshots (a server that can't be had here).
// The index is a copy of tb_qiho_order_snapshot, so this answers from that table; an export
// scrolls by offset, the scrollId being the offset of the next part. It is kept in 013_biz, not in
// stubs/, because it works on the program's own types.
package com.soldatia.center.common.es.dao.impl;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.params.OrderPageParams;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.entity.OrderSnapshotESEntity;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.es.dao.OrderSnapshotESDao;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class OrderSnapshotESDaoImpl implements OrderSnapshotESDao {

    private static final int EXPORT_SIZE = 1000;

    @Resource
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;

    @Override
    public int pagingCount(OrderPageParams params) {
        return qihoOrderSnapshotDAO.findOrderPageCount(params);
    }

    @Override
    public List<QihoOrderSnapshotEntity> pagingList(OrderPageParams params) {
        return qihoOrderSnapshotDAO.findOrderPage(params);
    }

    @Override
    public OrderSnapshotESEntity exportOrderPage(OrderPageParams params) {
        OrderPageParams part = BeanUtils.copy(params, OrderPageParams.class);
        int size = params.getMax() == null ? EXPORT_SIZE : params.getMax();
        int offset = StringUtils.isNumeric(params.getScrollId()) ? Integer.parseInt(params.getScrollId()) : 0;
        part.setOffset(offset);
        part.setMax(size);
        OrderSnapshotESEntity result = new OrderSnapshotESEntity();
        result.setList(qihoOrderSnapshotDAO.exportOrderPage(part));
        result.setScrollId(result.getList().size() < size ? null : String.valueOf(offset + size));
        return result;
    }
}
