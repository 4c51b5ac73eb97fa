package agent;

import o.AuthenticationConfig;

/** The device fields of a light update: the report object {@link AuthenticationConfig} builds. */
public class DeviceInfoPayload extends AuthenticationConfig {
}
