package o;

/** The options a {@link ValueReader} reads with. */
public enum ReadOption {
    AutoCloseSource, AllowComment, AllowUnQuotedFieldNames, AllowSingleQuotes, InternFieldNames,
    AllowISO8601DateFormat, AllowArbitraryCommas, UseBigDecimal, IgnoreNotMatch, SupportArrayToBean
}
