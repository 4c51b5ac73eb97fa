package o;

/** How a {@link JsonModel} names its JSON fields. */
public enum NamingStyle {
    CamelCase, PascalCase, SnakeCase, KebabCase
}
