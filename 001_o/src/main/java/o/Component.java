package o;

/** The app's component that {@link Components#get()} hands out. */
public interface Component {
}
