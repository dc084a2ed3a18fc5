/*
 * Immutable promo code record with value equality over its five fields, a matching hash, and a
 * text form.
 */
package unnamed;

public final class PromocodeRecord {
    public final long id;
    public final String name;
    public final long activatedAt;
    public final long expiredAt;
    public final boolean isEndless;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PromocodeRecord) {
                PromocodeRecord promocodeRecord = (PromocodeRecord) obj;
                // All five fields must match; name is compared with a null-tolerant equality
                // check.
                if (this.id == promocodeRecord.id && Intrinsics.areEqual(this.name, promocodeRecord.name) && this.activatedAt == promocodeRecord.activatedAt && this.expiredAt == promocodeRecord.expiredAt && this.isEndless == promocodeRecord.isEndless) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long j = this.id;
        String str = this.name;
        long j2 = this.activatedAt;
        long j3 = this.expiredAt;
        // Standard 31-multiplier hash. Each long is folded to an int by XOR of its high and low
        // halves, name adds 0 if null, and the flag adds 1 or 0 last. With id 1, zero times and
        // false, the result is 31^4 + name.hashCode()·31^3.
        int i = (((((((int) (j ^ (j >>> 32))) * 31) + (str != null ? str.hashCode() : 0)) * 31 + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 ^ (j3 >>> 32)))) * 31;
        boolean z = this.isEndless;
        int i2 = z ? 1 : 0;
        return i + i2;
    }

    @Override
    public String toString() {
        return "PromocodeDB(id=" + this.id + ", name=" + this.name + ", activatedAt=" + this.activatedAt + ", expiredAt=" + this.expiredAt + ", isEndless=" + this.isEndless + ")";
    }

    public PromocodeRecord(long j, String str, long j2, long j3, boolean z) {
        // The null check throws before any field is assigned.
        Intrinsics.checkParameterIsNotNull(str, "name");
        this.id = j;
        this.name = str;
        this.activatedAt = j2;
        this.expiredAt = j3;
        this.isEndless = z;
    }

    public final long getActivatedAt() {
        return this.activatedAt;
    }

    public final long getExpiredAt() {
        return this.expiredAt;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Default-argument constructor: when bit 1 of mask i is set, the passed id is replaced by -1,
     * so mask 1 with id 42 gives id -1.
     */
    public PromocodeRecord(long j, String str, long j2, long j3, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? -1L : j, str, j2, j3, z);
    }

    public final boolean isEndless() {
        return this.isEndless;
    }
}
