package com.soldatia.center.common.util;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Cosine similarity of items over weighted tags. The input is tag id -> (item id -> the tag's
 * weight for that item); an item is the vector of its tags' weights, and a tag it lacks counts 0.
 */
public class SimilarityUtil {

    private final Map<Long, Map<Long, BigDecimal>> tagToItemWeights;

    public SimilarityUtil(Map<Long, Map<Long, BigDecimal>> tagToItemWeights) {
        this.tagToItemWeights = tagToItemWeights;
    }

    /** From 0 (no weighted tag in common) to 1 (the same weights); 0 when either item has no weight. */
    public Double sim(Long itemId, Long anotherItemId) {
        double dot = 0;
        double norm = 0;
        double anotherNorm = 0;
        for (Map<Long, BigDecimal> weights : tagToItemWeights.values()) {
            double a = weight(weights, itemId);
            double b = weight(weights, anotherItemId);
            dot += a * b;
            norm += a * a;
            anotherNorm += b * b;
        }
        if (norm == 0 || anotherNorm == 0) {
            return 0D;
        }
        return dot / Math.sqrt(norm * anotherNorm);
    }

    private static double weight(Map<Long, BigDecimal> weights, Long itemId) {
        BigDecimal w = weights.get(itemId);
        return w == null ? 0 : w.doubleValue();
    }
}
