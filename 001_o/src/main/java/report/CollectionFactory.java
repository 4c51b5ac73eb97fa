package report;

import java.util.ArrayList;

/** A new empty list to collect into. */
public final class CollectionFactory {
    private CollectionFactory() {
    }

    public static ArrayList<Object> newList() {
        return new ArrayList<>();
    }
}
