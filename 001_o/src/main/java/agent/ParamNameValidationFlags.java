package agent;

/**
 * Whether event parameter names are validated in alphabetical order.
 */
public interface ParamNameValidationFlags {
    boolean validateParamNamesAlphabetically();
}
