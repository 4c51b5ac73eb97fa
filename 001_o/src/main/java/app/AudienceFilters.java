package app;

import java.util.Collections;
import java.util.List;

/**
 * Measurement's audience filters on an event parameter or user property: a string filter (how a
 * value is matched against an expression or a list) and a number filter (how a number compares
 * with one value or lies between two). A field that is not set is null; has...() tells whether it
 * is set, and get...() then gives its default.
 */
final class AudienceFilters {
    private AudienceFilters() {
    }

    static final class StringFilter {
        enum MatchType {
            UNKNOWN_MATCH_TYPE, REGEXP, BEGINS_WITH, ENDS_WITH, PARTIAL, EXACT, IN_LIST
        }

        private final MatchType matchType;
        private final String expression;
        private final Boolean caseSensitive;
        private final List<String> expressionList;

        StringFilter(MatchType matchType, String expression, Boolean caseSensitive, List<String> expressionList) {
            this.matchType = matchType;
            this.expression = expression;
            this.caseSensitive = caseSensitive;
            this.expressionList = expressionList == null ? Collections.<String>emptyList() : Collections.unmodifiableList(expressionList);
        }

        boolean hasMatchType() {
            return matchType != null;
        }

        MatchType getMatchType() {
            return matchType == null ? MatchType.UNKNOWN_MATCH_TYPE : matchType;
        }

        boolean hasExpression() {
            return expression != null;
        }

        String getExpression() {
            return expression == null ? "" : expression;
        }

        boolean isCaseSensitive() {
            return caseSensitive != null && caseSensitive;
        }

        int getExpressionListCount() {
            return expressionList.size();
        }

        List<String> getExpressionList() {
            return expressionList;
        }
    }

    static final class NumberFilter {
        enum ComparisonType {
            UNKNOWN_COMPARISON_TYPE, LESS_THAN, GREATER_THAN, EQUAL, BETWEEN
        }

        private final ComparisonType comparisonType;
        private final String comparisonValue;
        private final String minComparisonValue;
        private final String maxComparisonValue;

        NumberFilter(ComparisonType comparisonType, String comparisonValue, String minComparisonValue, String maxComparisonValue) {
            this.comparisonType = comparisonType;
            this.comparisonValue = comparisonValue;
            this.minComparisonValue = minComparisonValue;
            this.maxComparisonValue = maxComparisonValue;
        }

        boolean hasComparisonType() {
            return comparisonType != null;
        }

        ComparisonType getComparisonType() {
            return comparisonType == null ? ComparisonType.UNKNOWN_COMPARISON_TYPE : comparisonType;
        }

        boolean hasComparisonValue() {
            return comparisonValue != null;
        }

        String getComparisonValue() {
            return comparisonValue == null ? "" : comparisonValue;
        }

        boolean hasMinComparisonValue() {
            return minComparisonValue != null;
        }

        String getMinComparisonValue() {
            return minComparisonValue == null ? "" : minComparisonValue;
        }

        boolean hasMaxComparisonValue() {
            return maxComparisonValue != null;
        }

        String getMaxComparisonValue() {
            return maxComparisonValue == null ? "" : maxComparisonValue;
        }
    }
}
