/*
 * Holds an immutable set of sync values keyed by origin and name, and each with-method returns a
 * new record with some fields replaced instead of changing this one. Before storing anything, the
 * full constructor passes origin, name and the non-negativity tests for start, offset, limit and
 * total to helper calls. Count and the boxed fields are not among the tested values.
 */
package o;

final class ChangeDataSyncRecord {

    final String origin;
    final String name;
    final long start;
    final long offset;
    final long limit;
    final long count;
    final long total;
    final Long minValue;
    final Long maxValue;
    final Long step;
    final Boolean enabled;

    ChangeDataSyncRecord(String origin, String name, long start, long offset, long limit, long count, long total, Long minValue, Long maxValue, Long step, Boolean enabled) {
        androidx.appcompat.R.read(origin);
        androidx.appcompat.R.read(name);
        androidx.appcompat.R.IconCompatParcelizer(start >= 0);
        androidx.appcompat.R.IconCompatParcelizer(offset >= 0);
        androidx.appcompat.R.IconCompatParcelizer(limit >= 0);
        androidx.appcompat.R.IconCompatParcelizer(total >= 0);

        this.origin = origin;
        this.name = name;
        this.start = start;
        this.offset = offset;
        this.limit = limit;
        this.count = count;
        this.total = total;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.enabled = enabled;
    }

    ChangeDataSyncRecord(String origin, String name, long start, long offset, long limit, long count, Long minValue, Long maxValue, Long step, Boolean enabled){
        this(origin, name, 0, 0, 0, limit, 0, null, null, null, null);
    }

    final ChangeDataSyncRecord withLimit(long newlimit){
        return new ChangeDataSyncRecord(origin, name, start, offset, limit, newlimit, total, minValue, maxValue, step, enabled);
    }

    /**
     * Copies every field except total and minValue, which take newTotal and cutoff.
     */
    final ChangeDataSyncRecord withTotal(long newTotal, long cutoff){
        return new ChangeDataSyncRecord(origin,name,start,offset,limit,count,newTotal, cutoff,maxValue, step, enabled);
    }

    // a false flag is stored as null
    final ChangeDataSyncRecord withMaxAndStep(Long max, Long step, Boolean enabled){
        // For example, Boolean.TRUE stays TRUE, Boolean.FALSE becomes null and null stays null,
        // while maxValue and step take the new values and every other field is copied.
        return new ChangeDataSyncRecord(origin, name,start,offset,limit,count,total, minValue , max, step, enabled==null ? enabled : enabled ? enabled : null);
    }

}
