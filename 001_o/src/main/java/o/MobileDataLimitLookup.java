/*
 * TextProvider that answers text lookups from a setUsbTetheringHolder and ignores the field and
 * locale arguments. getText delegates to the holder's read with the value and style.
 * getTextIterator iterates the list that the holder keeps for that style.
 */
package o;

import java.time.format.TextStyle;
import java.time.temporal.TemporalField;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

final class MobileDataLimitLookup extends TextProvider
{
    private setUsbTetheringHolder tethering;
    
    MobileDataLimitLookup(final setUsbTetheringHolder tethering) {
        this.tethering = tethering;
    }
    
    @Override
    public final String getText(final TemporalField sdpFileSystem, final long n, final TextStyle style, final Locale locale) {
        return this.tethering.read(n, style);
    }
    
    @Override
    public final Iterator getTextIterator(final TemporalField sdpFileSystem, final TextStyle style, final Locale locale) {
        // When the holder stores no list for the style, the result is null rather than an empty
        // iterator.
        final List list = (List) this.tethering.read.get(style);
        Iterator iterator;
        if (list != null) {
            iterator = list.iterator();
        }
        else {
            iterator = null;
        }
        return iterator;
    }
}
