/*
 * Time-zone rules held as sorted transition instants and the offsets between them, plus recurring
 * yearly rules for times after the last stored transition. Standard and wall data each have N
 * transitions and N+1 offsets; offset i+1 applies from transition i onward. The constructor
 * derives local date-time pairs that lookupTransition searches for local times, while getOffset
 * searches instants directly. getRulesForYear builds and caches a year's transitions from
 * lastRules. read and write use one field order, and Java serialization goes through SerialForm.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class StandardZoneRules extends ZoneRules implements Serializable {

    public static final long serialVersionUID = 3044319355680032515L;
    /**
     * Epoch seconds in ascending order, since Arrays.binarySearch needs that; standardOffsets
     * holds one more entry than this array.
     */
    public final long[] standardTransitions;
    public final ZoneOffset[] standardOffsets;
    public final long[] transitions;
    public final ZoneOffset[] wallOffsets;
    /**
     * May be empty; then the last wall offset applies forever after the last transition.
     */
    public final ZoneOffsetTransitionRule[] lastRules;
    /**
     * Two entries per wall transition, ascending, so length is always even and pair k belongs to
     * transition k.
     */
    public final LocalDateTime2[] transitionTimes;
    public final ConcurrentMap<Integer, ZoneOffsetTransition[]> yearRulesCache = new ConcurrentHashMap<>();

    public StandardZoneRules(long[] standardTransitions,
                      ZoneOffset[] standardOffsets,
                      long[] transitions,
                      ZoneOffset[] wallOffsets,
                      ZoneOffsetTransitionRule[] lastRules) {
        this.standardTransitions = standardTransitions;
        this.standardOffsets = standardOffsets;
        this.transitions = transitions;
        this.wallOffsets = wallOffsets;
        this.lastRules = lastRules;

        // Two local date-times per transition; for a gap the earlier one comes first.
        List<LocalDateTime2> localTransitionList = new ArrayList<>();
        // i is advanced mid-body, so transition k pairs wallOffsets[k] with wallOffsets[k+1]. For
        // an overlap the after-time is earlier, so both cases store each pair ascending: a 02:00
        // to 01:00 change stores 01:00 then 02:00.
        for (int i = 0; i < transitions.length; ) {
            ZoneOffset before = wallOffsets[i++];
            ZoneOffset after = wallOffsets[i];
            ZoneOffsetTransition trans = new ZoneOffsetTransition(transitions[i - 1], before, after);
            if (trans.isGap()) {
                localTransitionList.add(trans.getDateTimeBefore());
                localTransitionList.add(trans.getDateTimeAfter());
            } else {
                localTransitionList.add(trans.getDateTimeAfter());
                localTransitionList.add(trans.getDateTimeBefore());
            }
        }
        transitionTimes = localTransitionList.toArray(new LocalDateTime2[localTransitionList.size()]);
    }

    /**
     * Offset arrays have one more entry than their transition counts, and the rule count is a
     * single byte.
     */
    public static StandardZoneRules read(DataInput in) throws IOException, ClassNotFoundException {
        int i;
        int stdSize = in.readInt();
        long[] stdTrans = new long[stdSize];
        for (i = 0; i < stdSize; i++) {
            stdTrans[i] = SerialForm.readEpochMillis(in);
        }
        ZoneOffset[] stdOffsets = new ZoneOffset[stdSize + 1];
        for (i = 0; i < stdOffsets.length; i++) {
            stdOffsets[i] = SerialForm.readMinutes(in);
        }
        int transSize = in.readInt();
        long[] trans = new long[transSize];
        for (i = 0; i < transSize; i++) {
            trans[i] = SerialForm.readEpochMillis(in);
        }
        ZoneOffset[] wallOffsets = new ZoneOffset[transSize + 1];
        for (i = 0; i < wallOffsets.length; i++) {
            wallOffsets[i] = SerialForm.readMinutes(in);
        }
        byte lastRulesSize = in.readByte();
        ZoneOffsetTransitionRule[] lastRules = new ZoneOffsetTransitionRule[lastRulesSize];
        for (i = 0; i < lastRulesSize; i++) {
            lastRules[i] = ZoneOffsetTransitionRule.read(in);
        }
        return new StandardZoneRules(stdTrans, stdOffsets, trans, wallOffsets, lastRules);
    }

    /**
     * Java serialization writes the returned SerialForm instead of this object's fields.
     */
    private Object writeReplace() {
        return new SerialForm((byte) 1, this);
    }

    @Override
    public boolean isFixedOffset() {
        return transitions.length == 0;
    }

    @Override
    public ZoneOffset getOffset(Instant instant) {
        long epochSec = instant.getEpochSecond();
        // Past the last stored transition with yearly rules present, the year is taken in the last
        // wall offset. The offset before the first of that year's transitions not yet reached is
        // returned; if all have passed, the last one's offset after.
        if (lastRules.length > 0 &&
                epochSec > transitions[transitions.length - 1]) {
            int year = yearOf(epochSec, wallOffsets[wallOffsets.length - 1]);
            ZoneOffsetTransition[] transArray = getRulesForYear(year);
            ZoneOffsetTransition trans = null;
            for (int i = 0; i < transArray.length; i++) {
                trans = transArray[i];
                if (epochSec < trans.toEpochSecond()) {
                    return trans.getOffsetBefore();
                }
            }
            return trans.getOffsetAfter();
        }

        // A miss returns -(insertion point)-1, and -index-2 turns that into the last transition at
        // or before the instant. Example: transitions [100, 200], second 150 gives -2, index 0,
        // wallOffsets[1]; an exact hit on 200 gives wallOffsets[2], and a second below 100 gives
        // index -1, wallOffsets[0].
        int index = Arrays.binarySearch(transitions, epochSec);
        if (index < 0) {
            index = -index - 2;
        }
        return wallOffsets[index + 1];
    }

    @Override
    public List<ZoneOffset> getValidOffsets(LocalDateTime2 localDateTime) {
        Object info = lookupTransition(localDateTime);
        if (info instanceof ZoneOffsetTransition) {
            return ((ZoneOffsetTransition) info).getValidOffsets();
        }
        return Collections.<ZoneOffset>singletonList((ZoneOffset) info);
    }

    @Override
    public ZoneOffsetTransition getTransition(LocalDateTime2 localDateTime) {
        Object info = lookupTransition(localDateTime);
        return (info instanceof ZoneOffsetTransition ? (ZoneOffsetTransition) info : null);
    }

    /**
     * Returns a ZoneOffset when the local time has one valid offset, or a ZoneOffsetTransition
     * when it falls inside a gap or overlap.
     */
    public final Object lookupTransition(LocalDateTime2 dt) {
        if (lastRules.length > 0) {
            if (dt.isAfter(transitionTimes[transitionTimes.length - 1])) {
                ZoneOffsetTransition[] rules = getRulesForYear(dt.getYear());
                Object info = null;
                // The first rule whose transition this time does not lie fully after wins; if it
                // lies after all of them, the last rule's offset after is returned.
                for (ZoneOffsetTransition rule : rules) {
                    info = findOffsetInfo(dt, rule);
                    if (info instanceof ZoneOffsetTransition ||
                            info.equals(rule.getOffsetBefore())) {
                        return info;
                    }
                }
                return info;
            }
        }

        int index = Arrays.binarySearch(transitionTimes, dt);
        // The time is before the first stored entry, so the earliest offset applies.
        if (index == -1) {
            return wallOffsets[0];
        }
        if (index < 0) {
            index = -index - 2;
        } else if (index < transitionTimes.length - 1 && transitionTimes[index].equals(transitionTimes[index + 1])) {
            index++;
        }

        // An even index means the time lies within transition index/2's pair, inside its gap or
        // overlap; an odd index means after it. Example: index 3 yields wallOffsets[2]. The array
        // length is even, so index+1 is in range.
        if ((index & 1) == 0) {
            LocalDateTime2 dtBefore = transitionTimes[index];
            LocalDateTime2 dtAfter = transitionTimes[index + 1];
            ZoneOffset offsetBefore = wallOffsets[index / 2];
            ZoneOffset offsetAfter = wallOffsets[index / 2 + 1];
            // A rising offset is a gap, whose first entry is the local time in the old offset. For
            // an overlap that time is the second entry, so both branches pass the transition's
            // local time in the offset before.
            if (offsetAfter.getTotalSeconds() > offsetBefore.getTotalSeconds()) {
                return new ZoneOffsetTransition(dtBefore, offsetBefore, offsetAfter);
            } else {
                return new ZoneOffsetTransition(dtAfter, offsetBefore, offsetAfter);
            }
        } else {
            return wallOffsets[index / 2 + 1];
        }
    }

    /**
     * Gap: before its start, the offset before; inside, the transition itself; after, the offset
     * after. Overlap: from its later local time on, the offset after; before its earlier local
     * time, the offset before; between, the transition. Example: for 02:00 to 01:00, 00:30 gives
     * the offset before, 01:30 the transition, 02:00 the offset after.
     */
    public final Object findOffsetInfo(LocalDateTime2 dt, ZoneOffsetTransition trans) {
        LocalDateTime2 localTransition = trans.getDateTimeBefore();
        if (trans.isGap()) {
            if (dt.isBefore(localTransition)) {
                return trans.getOffsetBefore();
            }
            if (dt.isBefore(trans.getDateTimeAfter())) {
                return trans;
            } else {
                return trans.getOffsetAfter();
            }
        } else {
            if (dt.isBefore(localTransition) == false) {
                return trans.getOffsetAfter();
            }
            if (dt.isBefore(trans.getDateTimeAfter())) {
                return trans.getOffsetBefore();
            } else {
                return trans;
            }
        }
    }

    public final ZoneOffsetTransition[] getRulesForYear(int year) {
        Integer year_field = year;
        ZoneOffsetTransition[] rules = yearRulesCache.get(year_field);
        if (rules != null) {
            return rules;
        }
        ZoneOffsetTransitionRule[] temp_rules = lastRules;
        rules = new ZoneOffsetTransition[temp_rules.length];
        for (int i = 0; i < temp_rules.length; i++) {
            rules[i] = temp_rules[i].createTransition(year);
        }
        // Only years before 2100 are cached.
        if (year < 2100) {
            // With putIfAbsent, concurrent callers may each build an array for one year; the first
            // stored is kept, but each caller returns its own equal copy.
            yearRulesCache.putIfAbsent(year_field, rules);
        }
        return rules;
    }

    /**
     * Same search as the stored branch of getOffset, without yearly rules: after the last standard
     * transition the last standard offset holds.
     */
    public ZoneOffset getStandardOffset(Instant instant) {
        long epochSec = instant.getEpochSecond();
        int index = Arrays.binarySearch(standardTransitions, epochSec);
        if (index < 0) {
            index = -index - 2;
        }
        return standardOffsets[index + 1];
    }

    @Override
    public boolean isDaylightSavings(Instant instant) {
        // True whenever the actual offset differs from the standard one, in either direction.
        return (getStandardOffset(instant).equals(getOffset(instant)) == false);
    }

    @Override
    public boolean isValidOffset(LocalDateTime2 localDateTime, ZoneOffset offset) {
        return getValidOffsets(localDateTime).contains(offset);
    }

    public final int yearOf(long epochSecond, ZoneOffset offset) {
        long localSecond = epochSecond + offset.getTotalSeconds();
        // floorDiv rounds negative seconds down to the earlier day: second -1 at offset zero is
        // epoch day -1, year 1969.
        long localEpochDay = Validation.floorDiv(localSecond, 86400L);
        return LocalDate.ofEpochDay(localEpochDay).getYear();
    }

    @Override
    public boolean equals(Object otherRules) {
        if (this == otherRules) {
            return true;
        }
        if (otherRules instanceof StandardZoneRules) {
            StandardZoneRules other = (StandardZoneRules) otherRules;
            return Arrays.equals(standardTransitions, other.standardTransitions) &&
                    Arrays.equals(standardOffsets, other.standardOffsets) &&
                    Arrays.equals(transitions, other.transitions) &&
                    Arrays.equals(wallOffsets, other.wallOffsets) &&
                    Arrays.equals(lastRules, other.lastRules);
        }
        if (otherRules instanceof ZoneRules.FixedRules) {
            // A FixedRules is equal only when this has no wall transitions and both give the same
            // offset at the epoch.
            return isFixedOffset() && getOffset(Instant.EPOCH).equals(((ZoneRules.FixedRules) otherRules).getOffset(Instant.EPOCH));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(standardTransitions) ^
                Arrays.hashCode(standardOffsets) ^
                Arrays.hashCode(transitions) ^
                Arrays.hashCode(wallOffsets) ^
                Arrays.hashCode(lastRules);
    }

    @Override
    public String toString() {
        return "StandardZoneRules[currentStandardOffset=" + standardOffsets[standardOffsets.length - 1] + "]";
    }

    /**
     * The write order matches read: int count, transitions, then count+1 offsets with no count of
     * their own, for standard then wall data, then a byte count and the rules.
     */
    public void write(DataOutput out) throws IOException {
        out.writeInt(standardTransitions.length);
        for (long trans : standardTransitions) {
            SerialForm.writeSeconds(trans, out);
        }
        for (ZoneOffset offset : standardOffsets) {
            SerialForm.writeMinutes(offset, out);
        }
        out.writeInt(transitions.length);
        for (long trans : transitions) {
            SerialForm.writeSeconds(trans, out);
        }
        for (ZoneOffset offset : wallOffsets) {
            SerialForm.writeMinutes(offset, out);
        }
        out.writeByte(lastRules.length);
        for (ZoneOffsetTransitionRule rule : lastRules) {
            rule.write(out);
        }
    }

}
