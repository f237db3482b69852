/*
 * Fixed experiment identifiers, each constant carrying a UUID string.
 */
package com.jalromex.popjam.model.ab;

public enum ExperimentUUID {
    REJAM_SWITCH("e96c607a-94bf-49c7-be6e-49213a97a7db"),
    REJAM_SWITCH_FOR_NEON_STARS("1a80fb78-359e-4ef2-b7e8-a6e640179706"),
    RESTRICTED_FEATURE_THRESHOLDS("6346cc3f-4193-49e5-a9cc-666b396790da"),
    RESTRICTED_FEATURE_THRESHOLDS_APAC("1db5867c-92ee-4534-b397-6fbf1d48a059"),
    REJAM_LIMIT_PER_DAY("e905d217-0920-4f95-b41b-53c4d2d9ef99"),
    REJAM_LIMIT_PER_DAY_FOR_NEON_STARS("6b834bab-515a-4355-8508-391c3b9b7f15");

    private final String mText;

    ExperimentUUID(String text) {
        this.mText = text;
    }

    /**
     * Returns the UUID text rather than the constant name, so concatenating or printing a constant
     * yields its UUID.
     */
    @Override
    public final String toString() {
        return mText;
    }
}
