package common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Which applied parameters the applied-parameters list leaves out: those holding a password. */
public final class ParamFilter {

    private static final Set<String> SECRET_PARAMS = new HashSet<>(Arrays.asList(
            "password", "Password", "forceUnlockPassword", "forceUnlockPasswordAndroid", "IxlabexAdminPassword"));

    public static boolean isHidden(String payloadType, String paramName) {
        return SECRET_PARAMS.contains(paramName);
    }
}
