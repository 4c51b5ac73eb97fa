/*
 * Evaluates audience filter conditions against a value, returning true or false for a decision and
 * null when the filter or the input cannot be evaluated. String filters go through matchItem,
 * which checks the filter and normalises case before matchItemType applies the match type. Number
 * filters go through fromLong, fromDouble or fromString, which convert the input to BigDecimal and
 * pass it to compareDecimal. Subclasses report type, requirement and validity through the abstract
 * methods.
 */
package app;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

abstract class AudienceFilterEvaluator {
	String stringValue;
	Boolean booleanValue;
	int intValue;
	Long longValue1;
	Long longValue2;
	Boolean matchesInput;

	AudienceFilterEvaluator(String stringValue, int intValue) {
		this.stringValue = stringValue;
		this.intValue = intValue;
	}

	/**
	 * Null stays null, so an unknown result stays unknown; otherwise the value is flipped when
	 * invert is true, e.g. true with invert true gives false.
	 */
	static Boolean xorBoolean(Boolean value, boolean invert) {
		if (value == null) {
			return null;
		}
		return value.booleanValue() ^ invert;
	}

	static Boolean matchItem(String value, AudienceFilters.StringFilter filter, ServiceLog logContext) {
		List unmodifiableList;
		String expression;
		androidx.appcompat.R.RemoteActionCompatParcelizer(filter);
		if (value == null) {
			return null;
		}
		// A missing or unknown match type makes the filter unevaluable.
		if (!filter.hasMatchType() || filter.getMatchType() == AudienceFilters.StringFilter.MatchType.UNKNOWN_MATCH_TYPE) {
			return null;
		}
		// IN_LIST needs at least one list entry, and every other type needs a single expression.
		if (filter.getMatchType() == AudienceFilters.StringFilter.MatchType.IN_LIST) {
			if (filter.getExpressionListCount() == 0) {
				return null;
			}
		} else if (!filter.hasExpression()) {
			return null;
		}
		AudienceFilters.StringFilter.MatchType matchType = filter.getMatchType();
		boolean caseSensitive = filter.isCaseSensitive();
		// No upper-casing for REGEXP, which gets case-insensitivity from pattern flags, or for
		// IN_LIST, whose entries are upper-cased one by one below.
		if (caseSensitive || matchType == AudienceFilters.StringFilter.MatchType.REGEXP || matchType == AudienceFilters.StringFilter.MatchType.IN_LIST) {
			expression = filter.getExpression();
		} else {
			expression = filter.getExpression().toUpperCase(Locale.ENGLISH);
		}
		if (filter.getExpressionListCount() == 0) {
			unmodifiableList = null;
		} else {
			unmodifiableList = filter.getExpressionList();
			// For a case-insensitive filter each entry is upper-cased in the English locale to
			// match the upper-cased input, e.g. entry "abc" becomes "ABC".
			if (!caseSensitive) {
				List arrayList = new ArrayList<>(unmodifiableList.size());
				for (String item : (List<String>) unmodifiableList) {
					arrayList.add(item.toUpperCase(Locale.ENGLISH));
				}
				unmodifiableList = Collections.unmodifiableList(arrayList);
			}
		}
		// The expression is passed a second time as the regex pattern only for REGEXP.
		return matchItemType(value, matchType, caseSensitive, expression, unmodifiableList, matchType == AudienceFilters.StringFilter.MatchType.REGEXP ? expression : null, logContext);
	}

	/**
	 * Repeats the null checks of matchItem, then upper-cases the input for case-insensitive
	 * non-regex types so both sides share one case; e.g. input "hello" against expression "HEL"
	 * under case-insensitive BEGINS_WITH gives true.
	 */
	private static Boolean matchItemType(String value, AudienceFilters.StringFilter.MatchType matchType, boolean caseSensitive, String expression, List<String> list, String pattern, ServiceLog logContext) {
		if (value == null) {
			return null;
		}
		if (matchType == AudienceFilters.StringFilter.MatchType.IN_LIST) {
			if (list == null || list.size() == 0) {
				return null;
			}
		} else if (expression == null) {
			return null;
		}
		if (!caseSensitive && matchType != AudienceFilters.StringFilter.MatchType.REGEXP) {
			value = value.toUpperCase(Locale.ENGLISH);
		}
		switch (matchType) {
			case REGEXP: {
				// 66 = CASE_INSENSITIVE | UNICODE_CASE
				int flags = caseSensitive ? 0 : 66;
				// A malformed pattern is logged when a log is given and yields null instead of
				// throwing.
				try {
					return Boolean.valueOf(Pattern.compile(pattern, flags).matcher(value).matches());
				} catch (PatternSyntaxException e) {
					if (logContext != null) {
						logContext.warnLog().log("Invalid regular expression in REGEXP audience filter. expression", pattern);
					}
					return null;
				}
			}
			case BEGINS_WITH:
				return Boolean.valueOf(value.startsWith(expression));
			case ENDS_WITH:
				return Boolean.valueOf(value.endsWith(expression));
			case PARTIAL:
				return Boolean.valueOf(value.contains(expression));
			case EXACT:
				return Boolean.valueOf(value.equals(expression));
			case IN_LIST:
				return Boolean.valueOf(list.contains(value));
			default:
				return null;
		}
	}

	/**
	 * A long converts to BigDecimal exactly, so EQUAL uses no tolerance.
	 */
	static Boolean fromLong(long j, AudienceFilters.NumberFilter filter) {
		try {
			return compareDecimal(new BigDecimal(j), filter, 0.0d);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * The tolerance is one ulp of the double, which widens EQUAL into a band; NaN or an infinity
	 * makes BigDecimal throw NumberFormatException, which yields null.
	 */
	static Boolean fromDouble(double d, AudienceFilters.NumberFilter filter) {
		try {
			return compareDecimal(new BigDecimal(d), filter, Math.ulp(d));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Non-numeric text is rejected before parsing, and any parse failure still yields null.
	 */
	static Boolean fromString(String value, AudienceFilters.NumberFilter filter) {
		if (!NumberFormats.isNumeric(value)) {
			return null;
		}
		try {
			return compareDecimal(new BigDecimal(value), filter, 0.0d);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * BETWEEN needs numeric min and max strings; every other type needs one numeric comparison
	 * value, and a missing or non-numeric operand yields null.
	 */
	private static Boolean compareDecimal(BigDecimal value, AudienceFilters.NumberFilter filter, double d) {
		BigDecimal comparisonValue;
		BigDecimal minValue;
		BigDecimal maxValue;
		androidx.appcompat.R.RemoteActionCompatParcelizer(filter);
		if (!filter.hasComparisonType() || filter.getComparisonType() == AudienceFilters.NumberFilter.ComparisonType.UNKNOWN_COMPARISON_TYPE) {
			return null;
		}
		AudienceFilters.NumberFilter.ComparisonType comparisonType = filter.getComparisonType();
		if (filter.getComparisonType() == AudienceFilters.NumberFilter.ComparisonType.BETWEEN) {
			if (filter.hasMinComparisonValue() && filter.hasMaxComparisonValue()) {
				if (!NumberFormats.isNumeric(filter.getMinComparisonValue()) || !NumberFormats.isNumeric(filter.getMaxComparisonValue())) {
					return null;
				}
				try {
					minValue = new BigDecimal(filter.getMinComparisonValue());
					maxValue = new BigDecimal(filter.getMaxComparisonValue());
					comparisonValue = null;
				} catch (NumberFormatException e) {
					return null;
				}
			} else {
				return null;
			}
		} else if (filter.hasComparisonValue()) {
			if (!NumberFormats.isNumeric(filter.getComparisonValue())) {
				return null;
			}
			try {
				comparisonValue = new BigDecimal(filter.getComparisonValue());
				minValue = null;
				maxValue = null;
			} catch (NumberFormatException e) {
				return null;
			}
		} else {
			return null;
		}
		if (comparisonType == AudienceFilters.NumberFilter.ComparisonType.BETWEEN) {
			if (minValue == null) {
				return null;
			}
		} else if (comparisonValue == null) {
			return null;
		}
		// The switch map turns the enum ordinal into a case number: 1 tests the input below the
		// comparison value, 2 above it, 3 equality and 4 the min to max range; any other number
		// gives null.
		int i = AudienceFilterSwitchMap.COMPARISON_TYPE_CASES[comparisonType.ordinal()];
		if (i == 1) {
			// BigDecimal.compareTo returns -1, 0 or 1 and ignores scale, so 1.0 and 1.00 compare
			// equal.
			if (value.compareTo(comparisonValue) == -1) {
				return true;
			}
			return false;
		} else if (i == 2) {
			if (value.compareTo(comparisonValue) == 1) {
				return true;
			}
			return false;
		} else if (i == 3) {
			// Example: input 10, comparison 10.5 and d 0.25 give open bounds 10 and 11, so 10 is
			// not strictly inside and the result is false.
			if (d != 0.0d) {
				// Equal when within twice the given tolerance on either side
				BigDecimal tolerance = new BigDecimal(d);
				return value.compareTo(comparisonValue.subtract(tolerance.multiply(new BigDecimal(2)))) == 1 && value.compareTo(comparisonValue.add(tolerance.multiply(new BigDecimal(2)))) == -1;
			} else if (value.compareTo(comparisonValue) == 0) {
				return true;
			} else {
				return false;
			}
		} else if (i != 4) {
			return null;
		} else {
			// Both bounds are inclusive: with min 1 and max 5, inputs 1 and 5 give true and 6
			// gives false.
			if (value.compareTo(minValue) == -1 || value.compareTo(maxValue) == 1) {
				return false;
			}
			return true;
		}
	}

	abstract int getType();

	abstract boolean isRequired();

	abstract boolean isValid();
}
