// Stand-in for the Canal server (the MySQL binlog subscription server), which can't be had here.
// The database (H2) has no binlog: BinlogTrigger, put on a table by schema.sql, records each row
// change here in order, its values as text the way Canal gives a row's columns. A client takes
// the changes in batches (getWithoutAck) and acks each batch once applied; until then the same
// changes are handed out again. Acked changes are dropped. Registered by
// META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.canal;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CanalStandIn {

    public enum EventType { INSERT, UPDATE, DELETE }

    /** One row change: the table, the kind, the row before (null for INSERT) and after (null for DELETE). */
    public static class RowChange {

        private final long position;
        private final String table;
        private final EventType eventType;
        private final Map<String, String> before;
        private final Map<String, String> after;

        RowChange(long position, String table, EventType eventType, Map<String, String> before, Map<String, String> after) {
            this.position = position;
            this.table = table;
            this.eventType = eventType;
            this.before = before;
            this.after = after;
        }

        public String getTable() {
            return table;
        }

        public EventType getEventType() {
            return eventType;
        }

        public Map<String, String> getBefore() {
            return before;
        }

        public Map<String, String> getAfter() {
            return after;
        }
    }

    /** The changes handed out together; id is what ack takes. */
    public static class Batch {

        private final long id;
        private final List<RowChange> entries;

        Batch(long id, List<RowChange> entries) {
            this.id = id;
            this.entries = entries;
        }

        public long getId() {
            return id;
        }

        public List<RowChange> getEntries() {
            return entries;
        }
    }

    // the triggers are made by the database, not by Spring: the log is shared by the JVM
    private static final LinkedList<RowChange> LOG = new LinkedList<>();
    private static long lastPosition;

    static synchronized void record(String table, EventType eventType, Map<String, String> before, Map<String, String> after) {
        LOG.add(new RowChange(++lastPosition, table, eventType, before, after));
    }

    /** The oldest changes not acked yet, at most batchSize of them; the batch id is the position of the last. */
    public Batch getWithoutAck(int batchSize) {
        synchronized (CanalStandIn.class) {
            List<RowChange> entries = new ArrayList<>(LOG.subList(0, Math.min(batchSize, LOG.size())));
            return new Batch(entries.isEmpty() ? -1 : entries.get(entries.size() - 1).position, entries);
        }
    }

    /** Drops the changes up to the batch's last one. */
    public void ack(long batchId) {
        synchronized (CanalStandIn.class) {
            while (!LOG.isEmpty() && LOG.getFirst().position <= batchId) {
                LOG.removeFirst();
            }
        }
    }
}
