package common;

/** Another name the callers use for {@link o.EnrollmentState}. */
public class EnrollmentState extends o.EnrollmentState {
}
