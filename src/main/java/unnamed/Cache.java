/*
 * Declares a cache keyed by an integer id plus a name, where each stored value carries a
 * timestamp. CacheKey supplies the equality and hashing a map lookup needs, and CacheValue is an
 * immutable pair.
 */
package unnamed;

public interface Cache {
    void evict(int i);

    void remove(CacheKey cacheKey);

    void put(CacheKey cacheKey, CacheValue cacheValue);

    CacheValue get(CacheKey cacheKey);

    public static final class CacheValue {
        public final Object value;
        public final long timestamp;

        public CacheValue(Object obj, long j) {
            this.value = obj;
            this.timestamp = j;
        }
    }

    public static final class CacheKey {
        public final int id;
        public final String name;

        public CacheKey(int i, String str) {
            this.id = i;
            this.name = str;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CacheKey)) {
                return false;
            }
            CacheKey cacheKey = (CacheKey) obj;
            // Keys match only when both id and name match; the names are compared with equals, so
            // two distinct but equal strings give the same key.
            if (this.id == cacheKey.id && this.name.equals(cacheKey.name)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses both fields that equals compares; for id 2 and name "a" this gives 2 * 31 + 97
            // = 159.
            return (this.id * 31) + this.name.hashCode();
        }

        @Override
        public String toString() {
            return Result.format(this.id) + "_" + this.name;
        }
    }
}
