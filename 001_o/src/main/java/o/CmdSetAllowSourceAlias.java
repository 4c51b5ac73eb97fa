/*
 * Adds a column to a database table, and finds jsoup elements that a given Evaluator accepts. The
 * upgrade adds an extras BLOB column to transport_contexts and creates a unique index over
 * backend_name, priority and extras. It then drops the old index. collectMatches walks the subtree
 * under a root element depth-first and uses MatchCollector to append each element the evaluator
 * accepts. FirstMatchFinder is the filter variant: it keeps only the first accepted element and
 * halts the walk.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeFilter;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

public final class CmdSetAllowSourceAlias implements DatabaseSchema.Migration {
    public static final CmdSetAllowSourceAlias INSTANCE = new CmdSetAllowSourceAlias();

    public static Elements collectMatches(Evaluator type, Element state) {
        Elements matches = new Elements();
        // The root is both the evaluator's context and the start of the walk, so the root itself
        // can be among the matches. Matches are added in head order, which is document order.
        NodeTraversor.traverse(new MatchCollector(state, matches, type), state);
        return matches;
    }

    @Override // o.DatabaseSchema.Migration
    public final void upgrade(SQLiteDatabase db) {
        // Existing rows get NULL for the new column.
        db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        // The new three-column unique index exists before the old index is dropped, so the table
        // always has one of them.
        db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        db.execSQL("DROP INDEX contexts_backend_priority");
    }

    /** Stops at the first visited state that matches the initial state. */
    public static final class FirstMatchFinder implements NodeFilter {
        private final Element initialState;
        private final Evaluator type;
        /**
         * Stays null when no element matches, so callers must check it after the traversal.
         */
        public Element result;

        public FirstMatchFinder(Element state, Evaluator type) {
            this.initialState = state;
            this.type = type;
        }

        @Override // org.jsoup.select.NodeFilter
        public final NodeFilter.FilterResult head(Node node, int depth) {
            if (node instanceof Element) {
                Element state = (Element) node;
                if (this.type.matches(this.initialState, state)) {
                    this.result = state;
                    // STOP ends the whole traversal, so no later element is visited or recorded.
                    return NodeFilter.FilterResult.STOP;
                }
            }
            return NodeFilter.FilterResult.CONTINUE;
        }

        @Override // org.jsoup.select.NodeFilter
        public final NodeFilter.FilterResult tail(Node node, int depth) {
            // The tail visit never prunes or stops, so only head decides.
            return NodeFilter.FilterResult.CONTINUE;
        }
    }

    /** Adds every visited state that matches the initial state. */
    public static final class MatchCollector implements NodeVisitor {
        private final Element state;
        private final Elements source;
        private final Evaluator type;

        public MatchCollector(Element state, Elements source, Evaluator type) {
            this.state = state;
            this.source = source;
            this.type = type;
        }

        @Override // org.jsoup.select.NodeVisitor
        public final void head(Node node, int depth) {
            if (node instanceof Element) {
                Element candidate = (Element) node;
                if (this.type.matches(this.state, candidate)) {
                    this.source.add(candidate);
                }
            }
        }

        @Override // org.jsoup.select.NodeVisitor
        public final void tail(Node node, int depth) {
        }
    }

    private CmdSetAllowSourceAlias() {
    }
}
