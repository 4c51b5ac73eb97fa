package o;

/** The data model whose group items {@link EntryMarker} marks. */
final class DataModel {
    private DataModel() {
    }

    static final class Group {
        private Group() {
        }

        static final class Item {
        }
    }
}
