/*
 * Prints and parses instants as UTC date-time text ending in 'Z'. print splits epoch seconds into
 * 10,000-year cycles so that each cycle is formatted as an ordinary four-digit year, then adds the
 * cycle count as a year prefix and appends fraction digits in groups of three. parse assembles a
 * date, 'T', hour:minute:second, fraction and 'Z' formatter, runs it on a copy of the caller's
 * context, and turns the fields back into epoch seconds plus nanos. It also accepts 24:00 as the
 * next midnight and 23:59:60 as a leap second.
 */
package core;

import java.util.Locale;
import java.util.Objects;

final class InstantPrinterParser implements PrinterParser {
    InstantPrinterParser() {
    }

    @Override
    public final boolean print(PrintContext context, StringBuilder builder) {
        // Without instant seconds nothing is printed and false is returned; a missing nano field
        // counts as zero.
        Number instantSeconds = context.getValue(DateTimeField.INSTANT_SECONDS);
        DateTimeField nanoField = DateTimeField.NANO_OF_SECOND;
        Long nanoValue = context.temporal.isSupported(nanoField) ? Long.valueOf(context.temporal.getLong(nanoField)) : null;
        if (instantSeconds == null) {
            return false;
        }
        long seconds = instantSeconds.longValue();
        long nanos = nanoValue != null ? nanoValue.longValue() : 0;
        int nano = nanoField.range.checkValidIntValue(nanos, nanoField);
        long divisor;
        // 315569520000 seconds make up 10,000 years; 62167219200 seconds lie between year 0 and 1970
        if (seconds >= -62167219200L) {
            long shifted = (seconds - 315569520000L) + 62167219200L;
            long cycles = MathHelper.floorDiv(shifted, 315569520000L) + 1;
            DateAndTime dateTime = DateAndTime.ofEpochSecond(MathHelper.floorMod(shifted, 315569520000L) - 62167219200L, 0, TimeZoneOffset.UTC);
            if (cycles > 0) {
                builder.append('+');
                builder.append(cycles);
            }
            builder.append(dateTime);
            if (dateTime.time.second == 0) {
                builder.append(":00");
            }
        } else {
            // Before year 0 truncating division is used, so cycles and remainder are zero or
            // negative; for example seconds of exactly -62167219200 - 315569520000 give cycles -1,
            // remainder 0 and a year-0 date, and the insert below yields "-10000-01-01T00:00:00Z".
            long cycles = (seconds + 62167219200L) / 315569520000L;
            long remainder = (seconds + 62167219200L) % 315569520000L;
            DateAndTime dateTime = DateAndTime.ofEpochSecond(remainder - 62167219200L, 0, TimeZoneOffset.UTC);
            int length = builder.length();
            builder.append(dateTime);
            if (dateTime.time.second == 0) {
                builder.append(":00");
            }
            if (cycles < 0) {
                if (dateTime.date.year == -10000) {
                    builder.replace(length, length + 2, Long.toString(cycles - 1));
                } else if (remainder == 0) {
                    builder.insert(length, cycles);
                } else {
                    builder.insert(length + 1, Math.abs(cycles));
                }
            }
        }
        // Digits are taken from the hundred-millions place down and the loop stops once the rest
        // is zero after a multiple of three digits, so nano 500000000 prints ".500" and 123456789
        // prints all nine.
        if (nano > 0) {
            builder.append('.');
            divisor = (long) 100000000;
            int digits = 0;
            // fraction digits are written in groups of three
            do {
                if (nano <= 0 && digits % 3 == 0) {
                    break;
                }
                long digit = ((long) nano) / divisor;
                builder.append((char) (((int) digit) + 48));
                nano = (int) (((long) nano) - (digit * divisor));
                divisor /= 10;
                digits++;
            } while (digits >= -2);
        }
        builder.append('Z');
        return true;
    }

    @Override
    public final int parse(ParseContext context, CharSequence text, int position) {
        FormatterBuilder formatterBuilder = new FormatterBuilder();
        DateFormatter dateFormatter = DateFormatter.LOCAL_DATE;
        Objects.requireNonNull(dateFormatter, "formatter");
        CompositePrinterParser datePrinterParser = dateFormatter.printerParser;
        // A composite marked optional is rebuilt as non-optional so the date part must match.
        formatterBuilder.append(datePrinterParser.optional ? new CompositePrinterParser(datePrinterParser.printerParsers, false) : datePrinterParser);
        formatterBuilder.append(new CharLiteralPrinterParser('T'));
        DateTimeField hourField = DateTimeField.HOUR_OF_DAY;
        formatterBuilder.appendValue(hourField, 2);
        formatterBuilder.append(new CharLiteralPrinterParser(':'));
        DateTimeField minuteField = DateTimeField.MINUTE_OF_HOUR;
        formatterBuilder.appendValue(minuteField, 2);
        formatterBuilder.append(new CharLiteralPrinterParser(':'));
        DateTimeField secondField = DateTimeField.SECOND_OF_MINUTE;
        formatterBuilder.appendValue(secondField, 2);
        DateTimeField nanoField = DateTimeField.NANO_OF_SECOND;
        formatterBuilder.append(new FractionPrinterParser(nanoField, 0, 9, true));
        formatterBuilder.append(new CharLiteralPrinterParser('Z'));
        CompositePrinterParser printerParser = formatterBuilder.toFormatter(Locale.getDefault(), ResolutionStyle.SMART, null).printerParser;
        CompositePrinterParser requiredParser = printerParser.optional ? new CompositePrinterParser(printerParser.printerParsers, false) : printerParser;
        // Parsing runs on a copy with the same case and strict flags so raw fields stay out of the
        // caller's context; a negative result is the failure signal and is passed back as is.
        ParseContext copy = new ParseContext(context.formatter);
        copy.caseSensitive = context.caseSensitive;
        copy.strict = context.strict;
        int end = requiredParser.parse(copy, text, position);
        if (end < 0) {
            return end;
        }
        // Fields come from the copy's latest entry; year, month, day, hour and minute are unboxed
        // and must be present, while second and nano default to 0.
        long year = copy.parsedEntries.get(copy.parsedEntries.size() - 1).fieldValues.get(DateTimeField.YEAR).longValue();
        int month = copy.parsedEntries.get(copy.parsedEntries.size() - 1).fieldValues.get(DateTimeField.MONTH_OF_YEAR).intValue();
        int day = copy.parsedEntries.get(copy.parsedEntries.size() - 1).fieldValues.get(DateTimeField.DAY_OF_MONTH).intValue();
        int hour = copy.parsedEntries.get(copy.parsedEntries.size() - 1).fieldValues.get(hourField).intValue();
        int minute = copy.parsedEntries.get(copy.parsedEntries.size() - 1).fieldValues.get(minuteField).intValue();
        Long secondValue = copy.parsedEntries.get(copy.parsedEntries.size() - 1).fieldValues.get(secondField);
        Long nanoValue = copy.parsedEntries.get(copy.parsedEntries.size() - 1).fieldValues.get(nanoField);
        int second = secondValue != null ? secondValue.intValue() : 0;
        int nano = nanoValue != null ? nanoValue.intValue() : 0;
        int extraDays = 0;
        // 24:00 rolls over to the next day, 23:59:60 is a leap second
        if (hour == 24 && minute == 0 && second == 0 && nano == 0) {
            extraDays = 1;
            hour = 0;
        } else if (hour == 23 && minute == 59 && second == 60) {
            context.parsedEntries.get(context.parsedEntries.size() - 1).leapSecond = true;
            second = 59;
        }
        long epochSecond;
        long cycleSeconds;
        try {
            // The year is reduced modulo 10000 and the removed cycles are added back as seconds,
            // so year 12024 becomes 2024 plus 1 × 315569520000.
            DateAndTime dateTime = DateAndTime.of((int) year % 10000, month, day, hour, minute, second);
            long days = extraDays;
            CalendarDate date = dateTime.date;
            if (days != 0) {
                date = CalendarDate.ofEpochDay(MathHelper.add(date.toEpochDay(), days));
            }
            TimeOfDay time = dateTime.time;
            epochSecond = (dateTime.date != date || dateTime.time != time
                    ? new DateAndTime(date, time) : dateTime)
                    .toEpochSecond(TimeZoneOffset.UTC);
            cycleSeconds = MathHelper.multiply(year / 10000, 315569520000L);
        } catch (RuntimeException e) {
            return ~position;
        }
        // Instant seconds are stored first and the position returned from that store is passed to
        // the nano store, whose result is returned.
        return context.setParsedField(nanoField, nano, position, context.setParsedField(DateTimeField.INSTANT_SECONDS, cycleSeconds + epochSecond, position, end));
    }

    @Override
    public final String toString() {
        return "Instant()";
    }
}
