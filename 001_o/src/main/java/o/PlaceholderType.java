package o;

@Retained
class PlaceholderType {
    public PlaceholderType() {
    }
}
