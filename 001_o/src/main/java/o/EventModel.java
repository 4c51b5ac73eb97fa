package o;

/** The event model whose parameter items {@link ItemBinding} binds. */
final class EventModel {
    private EventModel() {
    }

    static final class Params {
        private Params() {
        }

        static final class Item {
        }
    }
}
