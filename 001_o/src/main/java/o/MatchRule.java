package o;

/**
 * What a match operation looks for (the bundled stream library's match kind): some element that
 * passes the test, every element passing, or none passing. A search stops at the first element
 * whose test gives {@link #expectedTestResult}, and the answer is then {@link #result}; a search
 * that never stops answers the opposite.
 */
enum MatchRule {
    ANY(true, true),
    ALL(false, false),
    NONE(true, false);

    private final boolean stopOnTestResult;
    final boolean result;

    MatchRule(boolean stopOnTestResult, boolean result) {
        this.stopOnTestResult = stopOnTestResult;
        this.result = result;
    }

    static boolean expectedTestResult(MatchRule rule) {
        return rule.stopOnTestResult;
    }
}
