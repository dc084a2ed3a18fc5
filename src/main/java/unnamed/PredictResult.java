/*
 * Immutable value pairing a category string with a float confidence; equals, hashCode and toString
 * are all built from both fields.
 */
package unnamed;

public final class PredictResult {
    public PredictResult(String category, float confidence) {
        jBa.byte_(category, "category");
        this.category = category;
        this.confidence = confidence;
    }

    public final String category;
    public final float confidence;

    public final String getCategory() {
        return this.category;
    }

    public final float getConfidence() {
        return this.confidence;
    }

    @Override
    public String toString() {
        return "PredictResult(category=" + this.category + ", confidence=" + this.confidence + ")";
    }

    @Override
    public int hashCode() {
        int result = 0;
        String str = this.category;
        // A null category contributes 0 to the hash instead of throwing.
        if (str != null) {
            result = str.hashCode();
        }
        // Example: category "a" with confidence 0.5f gives 97 * 31 + 1056964608 = 1056967615.
        // Bit-based hashing keeps 0.0f and -0.0f apart, matching Float.compare in equals.
        return (result * 31) + Float.floatToIntBits(this.confidence);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PredictResult) {
                PredictResult predictResult = (PredictResult) obj;
                // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as unequal to
                // -0.0f, which keeps equals consistent with hashCode.
                if (jBa.throw_(this.category, predictResult.category) &&
                        Float.compare(this.confidence, predictResult.confidence) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
