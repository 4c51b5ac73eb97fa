package o;

import android.database.sqlite.SQLiteDatabase;

public final class CmdSetAllowSourceAlias implements DatabaseSchema.Migration {
    public static final CmdSetAllowSourceAlias INSTANCE = new CmdSetAllowSourceAlias();

    /**
     * Returns every visited state that the type matches against the given state, in visit order;
     * the result is empty when nothing matches.
     */
    public static CmdSetForceSource collectMatches(SDKSourceType type, CmdChangeVideoRecorderState state) {
        CmdSetForceSource matches = new CmdSetForceSource();
        CmdSetNoSignalCallbackTimeout.traverse(new MatchCollector(state, matches, type), state);
        return matches;
    }

    @Override // o.DatabaseSchema.Migration
    public final void upgrade(SQLiteDatabase db) {
        // Add the column before the index that covers it. Rows already present get NULL extras,
        // and SQLite treats NULLs as distinct in a unique index.
        db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        // Create the new unique index before dropping the old one, so the table always has an
        // index on backend and priority.
        db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        db.execSQL("DROP INDEX contexts_backend_priority");
    }

    /** Stops at the first visited state that matches the initial state. */
    public static final class FirstMatchFinder implements CmdSource {
        private final CmdChangeVideoRecorderState initialState;
        private final SDKSourceType type;
        /**
         * Stays null when the traversal ends without a match.
         */
        public CmdChangeVideoRecorderState result;

        public FirstMatchFinder(CmdChangeVideoRecorderState state, SDKSourceType type) {
            this.initialState = state;
            this.type = type;
        }

        @Override // o.CmdSource
        public final CmdSource.VisitResult visit(Node node) {
            if (node instanceof CmdChangeVideoRecorderState) {
                CmdChangeVideoRecorderState state = (CmdChangeVideoRecorderState) node;
                if (this.type.matches(this.initialState, state)) {
                    this.result = state;
                    // Returning STOP ends the traversal, so result holds the first match only.
                    return CmdSource.VisitResult.STOP;
                }
            }
            return CmdSource.VisitResult.CONTINUE;
        }

        @Override // o.CmdSource
        public final CmdSource.VisitResult finish() {
            // Finishing adds nothing; the outcome is read from result.
            return CmdSource.VisitResult.CONTINUE;
        }
    }

    /** Adds every visited state that matches the initial state. */
    public static final class MatchCollector implements CmdSyncDeviceWithSource {
        private final CmdChangeVideoRecorderState state;
        private final CmdSetForceSource source;
        private final SDKSourceType type;

        public MatchCollector(CmdChangeVideoRecorderState state, CmdSetForceSource source, SDKSourceType type) {
            this.state = state;
            this.source = source;
            this.type = type;
        }

        @Override // o.CmdSyncDeviceWithSource
        public final void visit(Node node, int depth) {
            if (node instanceof CmdChangeVideoRecorderState) {
                CmdChangeVideoRecorderState candidate = (CmdChangeVideoRecorderState) node;
                if (this.type.matches(this.state, candidate)) {
                    // Duplicates are added as often as they are visited.
                    this.source.add(candidate);
                }
            }
        }

        @Override // o.CmdSyncDeviceWithSource
        public final void leave(Node node, int depth) {
        }
    }

    private CmdSetAllowSourceAlias() {
    }
}
