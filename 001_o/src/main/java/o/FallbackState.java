package o;

/**
 * Field accessor that answers date-based fields from a primary accessor, if there is one,
 * and all other fields from a fallback accessor.
 */
final class FallbackState implements FieldAccessor {

    private FieldAccessor fallback;
    private DateAccessor primary;
    private CalendarSystems.CalendarSystem value;
    private ZoneRef sdCardMove;

    /**
     * primary may be null. Every field then comes from fallback.
     */
    FallbackState(final DateAccessor primary,
                  final FieldAccessor fallback,
                  final CalendarSystems.CalendarSystem value,
                  final ZoneRef sdCardMove) {
        this.primary = primary;
        this.fallback = fallback;
        this.value = value;
        this.sdCardMove = sdCardMove;
    }

    @Override
    public boolean isSupported(TimeField context) {
        final FieldAccessor state = getState(context);
        return state.isSupported(context);
    }

    @Override
    public int get(TimeField context) {
        // Goes through the shared default with this accessor, so the same per-field routing
        // applies.
        return FieldAccessorDefaults.get(this, context);
    }

    @Override
    public long getLong(TimeField context) {
        final FieldAccessor state = getState(context);
        return state.getLong(context);
    }

    @Override
    public Object query(AccessorQuery key) {
        // Calendar system and zone come from the stored values, never from either accessor.
        if (key == CalendarQueries.CALENDAR_SYSTEM) {
            return value;
        } else if (key == ZoneQueries.ZONE) {
            return sdCardMove;
        }
        // Only forwarded queries skip this accessor and go to fallback.
        if (key == ForwardedQueries.FORWARDED) {
            return fallback.query(key);
        }
        return key.queryFrom(this);
    }

    @Override
    public FieldRange range(TimeField context) {
        final FieldAccessor state = getState(context);
        return state.range(context);
    }

    /**
     * Date-based fields use primary when present. All others use fallback.
     */
    private FieldAccessor getState(final TimeField context) {
        final FieldAccessor state;
        if (primary == null || !context.isDateBased()) {
            state = fallback;
        } else {
            state = primary;
        }
        return state;
    }
}
