package o;

/**
 * A user of the users list, written as {userNN, userType, isLoggedIn, UserName} (the parameter
 * names of UserParams). Built when written, so a name stored after construction is included.
 */
public final class UserReportItem implements WrappedValue {
    private final UserEntry user;

    public UserReportItem(UserEntry user) {
        this.user = user;
    }

    @Override
    public String accept(Visitor visitor) {
        ObjectValue object = new ObjectValue();
        object.add(new ReportEntry("userNN", new StringValue(user.serialNumber)));
        object.add(new ReportEntry("userType", new IntValue(user.type)));
        object.add(new ReportEntry("isLoggedIn", new BooleanValue(user.loggedIn)));
        object.add(new ReportEntry("UserName", new StringValue(user.name)));
        return visitor.visit(object);
    }
}
