/*
 * Sorting stage of a stream pipeline. begin creates a list, accept collects every element, and end
 * sorts the list with the comparator. end then replays the elements downstream between its own
 * begin and end calls. When selected is set, replay stops as soon as downstream.markFlag() returns
 * true; otherwise every element is pushed.
 */
package o;

import common.StableSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;

final class SortingListSink extends StableSource {
    private ArrayList buffer;

    SortingListSink(ChainLink sink, Comparator comparator) {
        super(sink, comparator);
    }

    public final void begin(long size) {
        // Sizes of 0x7FFFFFF7 (Integer.MAX_VALUE - 8) or more are rejected. A negative size means
        // unknown and gives a default list, while a known size presizes the list to that capacity.
        if(size < 0x7FFFFFF7) {
            ArrayList list;
            if(size < 0) {
                list = new ArrayList();
            }
            else {
                list = new ArrayList(((int)size));
            }

            this.buffer = list;
            return;
        }

        throw new IllegalArgumentException("Stream size exceeds max array size");
    }

    public final void accept(Object element) {
        this.buffer.add(element);
    }

    public final void end() {
        // Collections.sort is stable, so elements that compare equal keep their arrival order.
        Collections.sort(this.buffer, this.comparator);
        downstream.begin(this.buffer.size());
        if(this.selected) {
            Iterator iterator = this.buffer.iterator();
            while(iterator.hasNext()) {
                Object element = iterator.next();
                // The flag is checked before each element, so once it turns true no further
                // element is sent.
                if(downstream.markFlag()) {
                    break;
                }

                downstream.accept(element);
            }
        }
        else {
            ArrayList list = this.buffer;
            ChainLink sink = this.downstream;
            Objects.requireNonNull(sink);
            list.forEach(sink::accept);
        }

        downstream.end();
        // The buffer is dropped after end, so a later accept without a new begin throws
        // NullPointerException.
        this.buffer = null;
    }
}
