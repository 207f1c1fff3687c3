// Stand-in for the Elasticsearch server (the search index of the order snapshots), which can't be
// had here: keeps documents (field -> value) by index and id in memory. A search keeps the
// documents whose fields equal the terms and lie within the ranges (bounds included), sorts them
// by a field and gives the page from/size of them with the number of all hits. Registered by
// META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.elasticsearch;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class InMemoryElasticsearch {

    /** What to search for: exact terms, ranges, the sort and the page. */
    public static class Query {

        private final Map<String, Object> terms = new LinkedHashMap<>();
        private final Map<String, Comparable<Object>[]> ranges = new LinkedHashMap<>();
        private String sortField;
        private boolean descending;
        private int from;
        private int size = 10;

        /** Adds a term; a null value leaves the field free. */
        public Query term(String field, Object value) {
            if (value != null) {
                terms.put(field, value);
            }
            return this;
        }

        /** Adds a range; a null bound leaves that side open. */
        @SuppressWarnings("unchecked")
        public Query range(String field, Comparable<?> gte, Comparable<?> lte) {
            if (gte != null || lte != null) {
                ranges.put(field, new Comparable[] {gte, lte});
            }
            return this;
        }

        public Query sort(String field, boolean descending) {
            this.sortField = field;
            this.descending = descending;
            return this;
        }

        public Query page(int from, int size) {
            this.from = from;
            this.size = size;
            return this;
        }

        boolean matches(Map<String, Object> doc) {
            for (Map.Entry<String, Object> term : terms.entrySet()) {
                if (!Objects.equals(term.getValue(), doc.get(term.getKey()))) {
                    return false;
                }
            }
            for (Map.Entry<String, Comparable<Object>[]> range : ranges.entrySet()) {
                Object value = doc.get(range.getKey());
                Comparable<Object>[] bounds = range.getValue();
                if (value == null || bounds[0] != null && bounds[0].compareTo(value) > 0
                        || bounds[1] != null && bounds[1].compareTo(value) < 0) {
                    return false;
                }
            }
            return true;
        }
    }

    /** The page of documents found and the number of all that matched. */
    public static class Hits {

        private final long total;
        private final List<Map<String, Object>> documents;

        Hits(long total, List<Map<String, Object>> documents) {
            this.total = total;
            this.documents = documents;
        }

        public long getTotal() {
            return total;
        }

        public List<Map<String, Object>> getDocuments() {
            return documents;
        }
    }

    private final Map<String, Map<String, Map<String, Object>>> indices = new ConcurrentHashMap<>();

    /** Adds the document, or replaces the one with the same id. */
    public void index(String index, String id, Map<String, Object> document) {
        indices.computeIfAbsent(index, name -> new ConcurrentHashMap<>()).put(id, new LinkedHashMap<>(document));
    }

    public void delete(String index, String id) {
        indices.getOrDefault(index, new ConcurrentHashMap<>()).remove(id);
    }

    @SuppressWarnings("unchecked")
    public Hits search(String index, Query query) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> doc : indices.getOrDefault(index, new ConcurrentHashMap<>()).values()) {
            if (query.matches(doc)) {
                found.add(new LinkedHashMap<>(doc));
            }
        }
        if (query.sortField != null) {
            Comparator<Map<String, Object>> order = Comparator.comparing(
                    doc -> (Comparable<Object>) doc.get(query.sortField), Comparator.nullsLast(Comparator.naturalOrder()));
            found.sort(query.descending ? order.reversed() : order);
        }
        int from = Math.min(query.from, found.size());
        return new Hits(found.size(), new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.size))));
    }
}
