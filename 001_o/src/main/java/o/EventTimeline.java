/*
 * Collects per-index state for one keyed timeline from a stream of TimelineEvent objects and turns
 * it into a TimelineMessages.Entry. apply merges each event into this state: two flag bit sets, a
 * map holding the latest single timestamp per index, and a map of timestamp lists. build reads
 * that state back out as the current Snapshot. The Entry also carries any prior Snapshot given at
 * construction. The TimelineService supplies the per-key config that changes how timestamp lists
 * are kept.
 */
package o;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class EventTimeline {
    private final TimelineService offset;
    private String key;
    private boolean write;
    private BitSet setFlags;
    private BitSet readFlags;
    private Map<Integer, Long> times;
    private Map<Integer, List<Long>> timesLists;
    private TimelineMessages.Snapshot item;

    /**
     * Fresh timeline, marked as new, with empty state and no previous snapshot, so build never
     * calls setPrevious for it.
     */
    EventTimeline(TimelineService service, String str) {
        this.offset = service;
        this.key = str;
        this.write = true;
        this.setFlags = new BitSet();
        this.readFlags = new BitSet();
        this.times = new CompactMap<>();
        this.timesLists = new CompactMap<>();
    }

    /**
     * Restores a timeline from stored state, and it is not marked new. The given bit sets and
     * times map are kept as they are and later mutated by apply. Each single time in map2 becomes
     * a one-element list so that later events can append to it. A null map2 leaves the lists
     * empty.
     */
    EventTimeline(TimelineService service, String str, TimelineMessages.Snapshot snapshot, BitSet bitSet, BitSet bitSet2, Map<Integer, Long> map, Map<Integer, Long> map2) {
        this.offset = service;
        this.key = str;
        this.setFlags = bitSet;
        this.readFlags = bitSet2;
        this.times = map;
        this.timesLists = new CompactMap<>();
        if (map2 != null) {
            for (Integer num : map2.keySet()) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(map2.get(num));
                this.timesLists.put(num, arrayList);
            }
        }
        this.write = false;
        this.item = snapshot;
    }

    /**
     * Fields that are null in the event leave the matching state unchanged, so one event can
     * update any subset of the state for index i.
     */
    final void apply(TimelineEvent event) {
        int i = event.getIndex();
        if (event.write != null) {
            this.readFlags.set(i, event.write.booleanValue());
        }
        if (event.setFlag != null) {
            this.setFlags.set(i, event.setFlag.booleanValue());
        }
        // Timestamps are stored in seconds.
        if (event.read != null) {
            Long l = this.times.get(Integer.valueOf(i));
            long longValue = event.read.longValue() / 1000;
            // Keeps only the largest time per index: with 5 stored, a read of 7000 becomes 7 and
            // replaces it, while 4000 becomes 4 and is ignored.
            if (l == null || longValue > l.longValue()) {
                this.times.put(Integer.valueOf(i), Long.valueOf(longValue));
            }
        }
        if (event.listTime != null) {
            List<Long> list = this.timesLists.get(Integer.valueOf(i));
            if (list == null) {
                list = new ArrayList<>();
                this.timesLists.put(Integer.valueOf(i), list);
            }
            if (event.clearsList()) {
                list.clear();
            }
            // Besides the event's own clear, the list is also emptied by any event whose read() is
            // true, but only when the feature is supported and the key's TIMELINE_FLAG is set.
            // Either clear happens before the new time is added.
            if (FeatureSupport.isSupported() && this.offset.getConfig().read(this.key, ConfigFlags.TIMELINE_FLAG) && event.read()) {
                list.clear();
            }
            // Without the flag, times are appended even when the list already holds them, so
            // duplicates accumulate.
            if (!FeatureSupport.isSupported() || !this.offset.getConfig().read(this.key, ConfigFlags.TIMELINE_FLAG)) {
                list.add(Long.valueOf(event.listTime.longValue() / 1000));
                return;
            }
            // With the flag enabled, each timestamp is kept only once.
            long longValue2 = event.listTime.longValue() / 1000;
            if (!list.contains(Long.valueOf(longValue2))) {
                list.add(Long.valueOf(longValue2));
            }
        }
    }

    final TimelineMessages.Entry build(int i) {
        TimelineMessages.Entry.Builder builder = TimelineMessages.Entry.newBuilder();
        builder.write(i);
        builder.setNew(this.write);
        TimelineMessages.Snapshot previous = this.item;
        if (previous != null) {
            builder.setPrevious(previous);
        }
        // The current snapshot packs both bit sets into long arrays.
        TimelineMessages.Snapshot.Builder snapshot = TimelineMessages.Snapshot.read().write(BitSetUtil.toLongs(this.setFlags)).setReadFlags(BitSetUtil.toLongs(this.readFlags));
        ArrayList timeEntries;
        // A null times map can only come through the restoring constructor, and it yields
        // setTimes(null) rather than an empty list.
        if (this.times == null) {
            timeEntries = null;
        } else {
            timeEntries = new ArrayList(this.times.size());
            for (Integer num : this.times.keySet()) {
                int intValue = num.intValue();
                timeEntries.add(TimelineMessages.TimeEntry.newBuilder().write(intValue).setTime(this.times.get(Integer.valueOf(intValue)).longValue()).build());
            }
        }
        snapshot.setTimes(timeEntries);
        List timeListEntries;
        if (this.timesLists == null) {
            timeListEntries = Collections.emptyList();
        } else {
            ArrayList entries = new ArrayList(this.timesLists.size());
            for (Integer num : this.timesLists.keySet()) {
                TimelineMessages.TimeListEntry.Builder entryBuilder = TimelineMessages.TimeListEntry.newBuilder().read(num.intValue());
                List list = this.timesLists.get(num);
                if (list != null) {
                    // Sorts the stored list in place, so the timeline itself keeps ascending order
                    // after build.
                    Collections.sort(list);
                    entryBuilder.setTimes(list);
                }
                entries.add(entryBuilder.build());
            }
            timeListEntries = entries;
        }
        snapshot.setTimeLists(timeListEntries);
        builder.setCurrent(snapshot);
        return builder.build();
    }

    /**
     * Returns the live bit set rather than a copy, so changes made by the caller show up in later
     * builds.
     */
    static BitSet setFlags(EventTimeline eventTimeline) {
        return eventTimeline.setFlags;
    }
}
