/*
 * Composite formatter-parser that runs its child steps in order for both printing and parsing,
 * optionally as an optional section. Printing tracks nesting through the print context's
 * optionalDepth. Parsing an optional section works on a copied frame pushed onto the matcher's
 * frame stack, and the frame is then removed with a flag that says whether the section matched.
 * Positions follow the children's convention: non-negative for the next index, complemented on
 * failure.
 */
package o;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

final class SequenceParser implements WifiTetheringChecker {
    final WifiTetheringChecker[] parsers;
    final boolean optional;
    
    SequenceParser(final List<WifiTetheringChecker> list, final boolean optional) {
        // Copies the list into an array, so later changes to the list do not alter the sequence.
        this.parsers = list.toArray(new WifiTetheringChecker[list.size()]);
        this.optional = optional;
    }
    
    SequenceParser(final WifiTetheringChecker[] parsers, final boolean optional) {
        this.optional = optional;
        this.parsers = parsers;
    }
    
    @Override
    public final boolean appendMockLocation(final PrintContext context, final StringBuilder sb) {
        final int length = sb.length();
        // optionalDepth goes up here and down in finally, so it stays balanced even if a child
        // throws.
        if (this.optional) {
            ++context.optionalDepth;
        }
        try {
            for (final WifiTetheringChecker parser : this.parsers) {
                // A child that cannot print rolls the builder back to its starting length and
                // drops partial output, yet the sequence still returns true.
                if (!parser.appendMockLocation(context, sb)) {
                    sb.setLength(length);
                    return true;
                }
            }
            return true;
        }
        finally {
            if (this.optional) {
                --context.optionalDepth;
            }
        }
    }
    
    @Override
    public final int writeText(final MatcherState context, final CharSequence charSequence, final int n) {
        if (this.optional) {
            final AbstractCollection<ParseFrame> group = context.frames;
            final ArrayList<ParseFrame> stack = context.frames;
            // Requires at least one frame on the stack; the new frame copies its values, zone,
            // options and leap-second flag.
            final ParseFrame last = stack.get(stack.size() - 1);
            // Work on a copy of the current parsed state so a failed optional section can be discarded
            final ParseFrame copy = new ParseFrame();
            copy.values.putAll(last.values);
            copy.zone = last.zone;
            copy.options = last.options;
            copy.leapSecond = last.leapSecond;
            group.add(copy);
            final WifiTetheringChecker[] parsers = this.parsers;
            final int length = parsers.length;
            int write = n;
            int i = 0;
            while (i < length) {
                write = parsers[i].writeText(context, charSequence, write);
                if (write < 0) {
                    // On any child failure the frame is removed with false and the original
                    // position is returned. An optional section that fails at position 5 therefore
                    // returns 5 and consumes nothing. Full success removes it with true.
                    context.removeFrame(false);
                    return n;
                }
                ++i;
            }
            context.removeFrame(true);
            return write;
        }
        // A required sequence stops at the first negative result and returns it unchanged, so the
        // caller sees where the failing child stopped.
        int position = n;
        for (final WifiTetheringChecker parser : this.parsers) {
            position = parser.writeText(context, charSequence, position);
            if (position < 0) {
                break;
            }
        }
        return position;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Children are wrapped in brackets when optional and parentheses otherwise, so a required
        // pair of literals a and b renders as ('a''b').
        if (this.parsers != null) {
            sb.append(this.optional ? '[' : '(');
            for (final WifiTetheringChecker parser : this.parsers) {
                sb.append(parser);
            }
            sb.append(this.optional ? ']' : ')');
        }
        return sb.toString();
    }
}
