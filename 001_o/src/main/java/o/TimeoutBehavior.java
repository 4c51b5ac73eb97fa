/*
 * Formats a date/time argument. The constructor keeps the conversion, and write hands the
 * argument, that conversion and this parameter's write() result to the visitor's date-time
 * callback.
 */
package o;

public final class TimeoutBehavior extends LogParameter {
	private final DateTimeConversion conversion;

	public TimeoutBehavior(FormatOptions model, int field, DateTimeConversion formatter) {
		super(model, field);
		this.conversion = formatter;
		// flag 0x80 selects the upper-case conversion prefix
        model.appendFlags(new StringBuilder("%")).append(((model.flags & 0x80) != 0) ? 'T' : 't').append(formatter.symbol);
	}

	@Override
	public void write(ArgumentVisitor undNotifier, Object model) {
		undNotifier.visitDateTime(model, this.conversion, write());
	}
}
