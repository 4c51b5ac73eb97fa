package app;

import app.AudienceFilters.NumberFilter.ComparisonType;

/**
 * The comparison each number-filter type makes, indexed by the type's ordinal: 1 less than,
 * 2 greater than, 3 equal, 4 between, 0 none (the table a switch over the enum compiles to).
 */
final class AudienceFilterSwitchMap {
    static final int[] COMPARISON_TYPE_CASES = new int[ComparisonType.values().length];

    static {
        COMPARISON_TYPE_CASES[ComparisonType.LESS_THAN.ordinal()] = 1;
        COMPARISON_TYPE_CASES[ComparisonType.GREATER_THAN.ordinal()] = 2;
        COMPARISON_TYPE_CASES[ComparisonType.EQUAL.ordinal()] = 3;
        COMPARISON_TYPE_CASES[ComparisonType.BETWEEN.ordinal()] = 4;
    }

    private AudienceFilterSwitchMap() {
    }
}
