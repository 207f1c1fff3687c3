/*
 * Answers the order queries from a search index where each order is one document stored under its
 * id as a string. The three reads build the same filter through query(), so the count, a page and
 * an export part agree on which orders match. entities() turns the stored maps back into snapshot
 * entities through fastjson, the reverse of index().
 */
package com.soldatia.center.common.es.dao.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldatia.center.api.params.OrderPageParams;
import com.soldatia.center.common.entity.OrderSnapshotESEntity;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.es.dao.OrderSnapshotESDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

import standin.elasticsearch.InMemoryElasticsearch;
import standin.elasticsearch.InMemoryElasticsearch.Query;

/**
 * The order index (Elasticsearch, answered by the stand-in stubs/standin/elasticsearch), which
 * CanalESSync fills from the snapshots' binlog: one document per order, by its id. An export
 * scrolls by offset, the scrollId being the offset of the next part.
 */
@Repository
public class OrderSnapshotESDaoImpl implements OrderSnapshotESDao {

    private static final String INDEX = "qiho_order_snapshot";

    private static final int EXPORT_SIZE = 1000;

    @Resource
    private InMemoryElasticsearch elasticsearch;

    @Override
    public int pagingCount(OrderPageParams params) {
        return (int) elasticsearch.search(INDEX, query(params)).getTotal();
    }

    @Override
    public List<QihoOrderSnapshotEntity> pagingList(OrderPageParams params) {
        // A null offset starts at 0 and a null max leaves the page unbounded, so every match comes
        // back.
        Query query = query(params).sort("id", true)
                .page(params.getOffset() == null ? 0 : params.getOffset(), params.getMax() == null ? Integer.MAX_VALUE : params.getMax());
        return entities(elasticsearch.search(INDEX, query).getDocuments());
    }

    @Override
    public OrderSnapshotESEntity exportOrderPage(OrderPageParams params) {
        // An export part holds EXPORT_SIZE (1000) orders unless the params give a max.
        int size = params.getMax() == null ? EXPORT_SIZE : params.getMax();
        // A null or non-digit scrollId restarts at offset 0; "2000" resumes at the 2001st match.
        int offset = StringUtils.isNumeric(params.getScrollId()) ? Integer.parseInt(params.getScrollId()) : 0;
        OrderSnapshotESEntity result = new OrderSnapshotESEntity();
        result.setList(entities(elasticsearch.search(INDEX, query(params).sort("id", false).page(offset, size)).getDocuments()));
        // A short part ends the export with a null scrollId, while a full part points on, e.g.
        // offset 0 and size 1000 give "1000". A last part that is exactly full still gets a
        // scrollId, and the next call returns an empty list with a null scrollId.
        result.setScrollId(result.getList().size() < size ? null : String.valueOf(offset + size));
        return result;
    }

    @Override
    public void index(QihoOrderSnapshotEntity entity) {
        // The id is the document key, so indexing a changed order replaces its earlier document.
        elasticsearch.index(INDEX, String.valueOf(entity.getId()), (JSONObject) JSON.toJSON(entity));
    }

    @Override
    public void delete(Long id) {
        elasticsearch.delete(INDEX, String.valueOf(id));
    }

    private static Query query(OrderPageParams params) {
        return new Query().term("orderId", params.getOrderId()).term("merchantId", params.getMerchantId())
                .term("itemId", params.getItemId()).term("mobile", params.getMobile())
                .term("consumerName", params.getConsumerName()).term("orderStatus", params.getOrderStatus())
                .term("payType", params.getPayType()).range("gmtCreate", params.getStartTime(), params.getEndTime());
    }

    private static List<QihoOrderSnapshotEntity> entities(List<Map<String, Object>> documents) {
        List<QihoOrderSnapshotEntity> entities = new ArrayList<>();
        for (Map<String, Object> document : documents) {
            // Each map is bound to the entity by field name, the same names index() wrote.
            entities.add(new JSONObject(document).toJavaObject(QihoOrderSnapshotEntity.class));
        }
        return entities;
    }
}
